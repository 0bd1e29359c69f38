package oracle.retail.apps.rms.foundation.item.model.masschange.itemindicator;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

import javax.sql.DataSource;

import oracle.jdbc.OracleCallableStatement;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.ref.DefaultContext;

/**
 * Wraps the FUTURE_COST_EVENT_WRP database package. The connection source is a Connection, a
 * DefaultContext, a DataSource or the shared default context.
 */
public class FutureCostEventWrp {
	/**
	 * Database <code>Connection</code> attached to this wrapper's
	 * <code>ExecutionContext</code>.
	 */
	protected Connection conn = null;

	/**
	 * <code>DataSource</code> object set by the client, which is used for
	 * retrieving a <code>Connection</code> if one has not been set.
	 */
	protected DataSource dataSource = null;

	/**
	 * Sets the <code>DataSource</code>, releasing any current connection state.
	 */
	public void setDataSource(DataSource dataSource) throws SQLException {
		// release() also clears dataSource, so the new source must be assigned after it.
		release();
		this.dataSource = dataSource;
	}

	/**
	 * Looks up the <code>DataSource</code> under <code>java:comp/env/</code>
	 * through JNDI and sets it.
	 */
	public void setDataSourceLocation(String dataSourceLocation) throws SQLException {
		try {
			DataSource dataSource;
			// Reflection keeps javax.naming out of the imports. Every failure is rethrown as a
			// SQLException with only the cause's message.
			Class cls = Class.forName("javax.naming.InitialContext");
			Object ctx = cls.newInstance();
			Method meth = cls.getMethod("lookup", new Class[] { String.class });
			// "jdbc/Name" is looked up as "java:comp/env/jdbc/Name".
			dataSource = (DataSource) meth.invoke(ctx, new Object[] { "java:comp/env/" + dataSourceLocation });
			setDataSource(dataSource);
		} catch (Exception e) {
			throw new SQLException("Error initializing DataSource at " + dataSourceLocation + ": " + e.getMessage());
		}
	}

	/**
	 * Returns the current <code>Connection</code>, obtaining one from the
	 * <code>DataSource</code> if needed.
	 */
	public Connection getConnection() throws SQLException {
		// Order is the held Connection, then the context's Connection, then a new one from the
		// DataSource. The result is null if none is set.
		if (conn != null) {
			return conn;
		}
		if (context != null) {
			return context.getConnection();
		}

		// We need to retrieve the Connection.
		if (dataSource != null) {
			// Reused by later calls until closeConnection() or release().
			conn = dataSource.getConnection();
		}
		return conn;
	}

	/**
	 * Releases the connection context and clears the connection and
	 * <code>DataSource</code>.
	 */
	public void release() throws SQLException {
		// Special treatment for our internal DefaultContext.
		if ((context != null) && (conn != null)) {
			// Close the context but keep its Connection open.
			context.close(false);
		}
		// Never closes the Connection. A context held without conn is dropped unclosed.
		this.conn = null;
		this.context = null;
		this.dataSource = null;
	}

	/**
	 * Closes the <code>Connection</code> and context if they were obtained
	 * from a <code>DataSource</code>.
	 */
	public void closeConnection() {
		// Only DataSource-obtained resources are closed. Errors are ignored so both closes are
		// attempted.
		if (dataSource != null) {
			// User supplied us with a DataSource instance to get Connections
			// from.
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (SQLException ignored) {
			}
			try {
				if (context != null) {
					context.close();
				}
			} catch (SQLException ignored) {
			}
			this.conn = null;
			this.context = null;
		}
		// A Connection owned by a caller-supplied context is left open.
	}

	/**
	 * Connection context used to establish a database <code>Connection</code>
	 * for the wrapper's <code>ExecutionContext</code>.
	 */
	protected DefaultContext context = null;

	/**
	 * Sets the connection context, releasing any previous one.
	 */
	public void setConnectionContext(DefaultContext ctx) throws SQLException {
		release();
		this.context = ctx;
	}

	/**
	 * Returns the connection context, creating one if needed.
	 */
	public DefaultContext getConnectionContext() throws SQLException {
		if (context == null) {
			// Falls back to the shared default context when no Connection is available.
			context = (getConnection() == null) ? DefaultContext.getDefaultContext() : new DefaultContext(getConnection());
		}
		return context;
	}

	/**
	 * Creates a new wrapper with the default context.
	 */
	public FutureCostEventWrp() throws SQLException {
		this.context = DefaultContext.getDefaultContext();
	}

	/**
	 * Creates a new wrapper with the specified connection context.
	 * 
	 * @param c
	 *            <code>DefaultContext</code> instance to be used for the
	 *            wrapper.
	 */
	public FutureCostEventWrp(DefaultContext c) throws SQLException {
		this.context = c;
	}

	/**
	 * Creates a new wrapper with the given connection.
	 * 
	 * @param c
	 *            <code>Connection</code> to be used for the wrapper.
	 */
	public FutureCostEventWrp(Connection c) throws SQLException {
		this.conn = c;
		// With conn set, release() uses close(false) and leaves the caller's Connection open.
		this.context = new DefaultContext(c);
	}

	/**
	 * Creates a new wrapper with the given data source.
	 * 
	 * @param ds
	 *            <code>DataSource</code> instance from which a
	 *            <code>Connection</code> is retrieved to be used for the
	 *            wrapper.
	 */
	public FutureCostEventWrp(DataSource ds) throws SQLException {
		this.dataSource = ds;
	}

	/**
	 * Wrapper stub for the <code>ADD_ELC_EVENTS</code> function of the
	 * <code>FUTURE_COST_EVENT_WRP</code> package.
	 */
	public BigDecimal addElcEvents(String[] O_ERROR_MESSAGE, BigDecimal[] O_COST_EVENT_PROCESS_ID, ObjElcCostEventTbl I_ELC_CHANGES, String I_USER, String I_OVER_RUN_TYPE)
			throws SQLException {
		// O_ERROR_MESSAGE and O_COST_EVENT_PROCESS_ID need at least one element. Bind 1 is the
		// result, 2 is IN OUT, 3 is OUT only, and 4-6 are IN.
		BigDecimal result = null;
		try {
			OracleCallableStatement stmt = null;
			DefaultContext connCtx = getConnectionContext();
			if (connCtx == null) {
				// raise_NULL_CONN_CTX throws, so connCtx is non-null past here.
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext.OracleContext execCtx = ((connCtx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : connCtx.getExecutionContext()
					.getOracleContext());
			try {
				String sql = "BEGIN :1 := \"FUTURE_COST_EVENT_WRP\".ADD_ELC_EVENTS(\n       :2  ,\n       :3  ,\n       :4  ,\n       :5  ,\n       :6  )  \n; END;";
				// The prefix "0" differs from the retry's "1", keeping the two statements apart.
				stmt = execCtx.prepareOracleCall(connCtx, "0oracle.retail.apps.rms.foundation.item.model.masschange.itemindicator.FutureCostEventWrp", sql);

				// Registration happens only on first preparation. A cached statement keeps it.
				if (execCtx.isNew()) {
					stmt.registerOutParameter(1, Types.NUMERIC);
					stmt.registerOutParameter(2, Types.VARCHAR);
					// Parameter 3 is registered but never bound. Its value goes to
					// O_COST_EVENT_PROCESS_ID[0].
					stmt.registerOutParameter(3, Types.NUMERIC);
				}
				stmt.setString(2, O_ERROR_MESSAGE[0]);
				if (I_ELC_CHANGES == null) {
					// I_ELC_CHANGES is IN only and is never written back.
					stmt.setNull(4, Types.ARRAY, "OBJ_ELC_COST_EVENT_TBL");
				} else {
					stmt.setORAData(4, I_ELC_CHANGES);
				}
				stmt.setString(5, I_USER);
				stmt.setString(6, I_OVER_RUN_TYPE);
				execCtx.oracleExecuteUpdate();
				result = stmt.getBigDecimal(1);
				O_ERROR_MESSAGE[0] = stmt.getString(2);
				O_COST_EVENT_PROCESS_ID[0] = stmt.getBigDecimal(3);
			} finally {
				execCtx.oracleClose();
			}
		} catch (SQLException err) {
			try {
				// Without a DataSource, closeConnection() does nothing and the error is rethrown
				// unretried.
				getConnectionContext().getExecutionContext().close();
				closeConnection();
				if (dataSource == null) {
					throw err;
				}

				// Retry once with a fresh Connection from the DataSource.
				OracleCallableStatement stmt = null;
				// conn and context were cleared, so a fresh Connection is obtained.
				DefaultContext connCtx = getConnectionContext();
				if (connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext.OracleContext execCtx = ((connCtx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : connCtx.getExecutionContext()
						.getOracleContext());
				try {
					String sql = "BEGIN :1 := \"FUTURE_COST_EVENT_WRP\".ADD_ELC_EVENTS(\n       :2  ,\n       :3  ,\n       :4  ,\n       :5  ,\n       :6  )  \n; END;";
					stmt = execCtx.prepareOracleCall(connCtx, "1oracle.retail.apps.rms.foundation.item.model.masschange.itemindicator.FutureCostEventWrp", sql);

					if (execCtx.isNew()) {
						stmt.registerOutParameter(1, Types.NUMERIC);
						stmt.registerOutParameter(2, Types.VARCHAR);
						stmt.registerOutParameter(3, Types.NUMERIC);
					}
					stmt.setString(2, O_ERROR_MESSAGE[0]);
					if (I_ELC_CHANGES == null) {
						stmt.setNull(4, Types.ARRAY, "OBJ_ELC_COST_EVENT_TBL");
					} else {
						stmt.setORAData(4, I_ELC_CHANGES);
					}
					stmt.setString(5, I_USER);
					stmt.setString(6, I_OVER_RUN_TYPE);
					execCtx.oracleExecuteUpdate();
					result = stmt.getBigDecimal(1);
					O_ERROR_MESSAGE[0] = stmt.getString(2);
					O_COST_EVENT_PROCESS_ID[0] = stmt.getBigDecimal(3);
				} finally {
					execCtx.oracleClose();
				}
			} catch (SQLException retryErr) {
				try {
					getConnectionContext().getExecutionContext().close();
				} catch (SQLException ignored) {
				}
				// The original error propagates, not the retry's.
				throw err;
			}
		}
		return result;
	}

}
