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
 * The class <code>CostEventLogWrp</code> is used to wrap the database
 * <code>PACKAGE</code> named <code>COST_EVENT_LOG_WRP</code>.
 * 
 */
public class CostEventLogWrp {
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
		// release() also clears dataSource, so the new source must be assigned after it, never
		// before.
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
			// InitialContext is reached through reflection, so javax.naming is never imported. Any
			// failure, including an unbound name, surfaces as a SQLException carrying only the
			// cause's message.
			Class cls = Class.forName("javax.naming.InitialContext");
			Object ctx = cls.newInstance();
			Method meth = cls.getMethod("lookup", new Class[] { String.class });
			// The name is relative to java:comp/env/, e.g. "jdbc/Name" is looked up as
			// "java:comp/env/jdbc/Name".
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
		// Lookup order is the held Connection, then the context's Connection (not cached), then a
		// new one from the DataSource. The result is null when none of the three is set.
		if (conn != null) {
			return conn;
		}
		if (context != null) {
			return context.getConnection();
		}

		// We need to retrieve the Connection.
		if (dataSource != null) {
			// Cached in conn, so later calls reuse it until closeConnection() or release().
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
		// The Connection itself is never closed here. A context held without conn, such as a
		// caller-supplied or default one, is dropped without being closed.
		this.conn = null;
		this.context = null;
		this.dataSource = null;
	}

	/**
	 * Closes the <code>Connection</code> and context if they were obtained
	 * from a <code>DataSource</code>.
	 */
	public void closeConnection() {
		// Nothing is closed when no DataSource is set. Each close has its own catch, so a failure
		// on the Connection still lets the context close.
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
			// With a DataSource, the first getConnection() caches conn, so both calls yield the
			// same Connection. With nothing to connect through, the shared default context is
			// used.
			context = (getConnection() == null) ? DefaultContext.getDefaultContext() : new DefaultContext(getConnection());
		}
		return context;
	}

	/**
	 * Creates a new wrapper with the default context.
	 */
	public CostEventLogWrp() throws SQLException {
		// conn stays null, so release() drops this shared context without closing it.
		this.context = DefaultContext.getDefaultContext();
	}

	/**
	 * Creates a new wrapper with the specified connection context.
	 * 
	 * @param c
	 *            <code>DefaultContext</code> instance to be used for the
	 *            wrapper.
	 */
	public CostEventLogWrp(DefaultContext c) throws SQLException {
		this.context = c;
	}

	/**
	 * Creates a new wrapper with the given connection.
	 * 
	 * @param c
	 *            <code>Connection</code> to be used for the wrapper.
	 */
	public CostEventLogWrp(Connection c) throws SQLException {
		this.conn = c;
		// Setting conn makes release() close this context with close(false), leaving the caller's
		// Connection open.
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
	public CostEventLogWrp(DataSource ds) throws SQLException {
		// No Connection is fetched until a call first needs one.
		this.dataSource = ds;
	}

	/**
	 * Wrapper stub for the <code>GET_EXP_ROWS</code> function of the
	 * <code>COST_EVENT_LOG_WRP</code> package.
	 */
	public BigDecimal getExpRows(String[] O_ERROR_MESSAGE, ObjElcCostEventTbl[] O_ELC_CHANGES, String I_ITEM, BigDecimal I_SUPPLIER) throws SQLException {
		// O_ERROR_MESSAGE and O_ELC_CHANGES need at least one element each. Element 0 is sent as
		// an IN OUT value and replaced by the returned one. Bind 1 is the result, 2-3 are IN OUT
		// and 4-5 are IN.
		BigDecimal result = null;
		try {
			OracleCallableStatement stmt = null;
			DefaultContext connCtx = getConnectionContext();
			if (connCtx == null) {
				// raise_NULL_CONN_CTX throws, so a null connCtx is not dereferenced below.
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext.OracleContext execCtx = ((connCtx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : connCtx.getExecutionContext()
					.getOracleContext());
			try {
				String sql = "BEGIN :1 := \"COST_EVENT_LOG_WRP\".GET_EXP_ROWS(\n       :2  ,\n       :3  ,\n       :4  ,\n       :5  )  \n; END;";
				if (null != connCtx) {
					// The key prefix "0" differs from the retry's "1", keeping the two attempts'
					// statements apart.
					stmt = execCtx.prepareOracleCall(connCtx, "0oracle.retail.apps.rms.foundation.item.model.masschange.itemindicator.CostEventLogWrp", sql);

					// Out parameters are registered only for a newly prepared statement. A reused
					// one keeps its registrations.
					if (execCtx.isNew()) {
						stmt.registerOutParameter(1, Types.NUMERIC);
						stmt.registerOutParameter(2, Types.VARCHAR);
						stmt.registerOutParameter(3, Types.ARRAY, "OBJ_ELC_COST_EVENT_TBL");
					}
					stmt.setString(2, O_ERROR_MESSAGE[0]);
					if (O_ELC_CHANGES[0] == null) {
						// A null collection still needs its SQL type name to be bound.
						stmt.setNull(3, Types.ARRAY, "OBJ_ELC_COST_EVENT_TBL");
					} else {
						stmt.setORAData(3, O_ELC_CHANGES[0]);
					}
					stmt.setString(4, I_ITEM);
					stmt.setBigDecimal(5, I_SUPPLIER);
					execCtx.oracleExecuteUpdate();
					result = stmt.getBigDecimal(1);
					O_ERROR_MESSAGE[0] = stmt.getString(2);
					O_ELC_CHANGES[0] = (ObjElcCostEventTbl) stmt.getORAData(3, ObjElcCostEventTbl.getORADataFactory());
				}
			} finally {
				// Runs on success and failure alike, so the statement is always released.
				execCtx.oracleClose();
			}
		} catch (SQLException err) {
			try {
				// Any failure closes the execution context and, when a DataSource is set, the
				// Connection. Without a DataSource the error is rethrown with no retry.
				getConnectionContext().getExecutionContext().close();
				closeConnection();
				if (dataSource == null) {
					throw err;
				}

				// Retry once with a fresh Connection from the DataSource.
				OracleCallableStatement stmt = null;
				// closeConnection() cleared conn and context, so this obtains a fresh Connection.
				DefaultContext connCtx = getConnectionContext();
				if (connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext.OracleContext execCtx = ((connCtx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : connCtx.getExecutionContext()
						.getOracleContext());
				try {
					String sql = "BEGIN :1 := \"COST_EVENT_LOG_WRP\".GET_EXP_ROWS(\n       :2  ,\n       :3  ,\n       :4  ,\n       :5  )  \n; END;";
					if (null != connCtx) {
						stmt = execCtx.prepareOracleCall(connCtx, "1oracle.retail.apps.rms.foundation.item.model.masschange.itemindicator.CostEventLogWrp", sql);

						if (execCtx.isNew()) {
							stmt.registerOutParameter(1, Types.NUMERIC);
							stmt.registerOutParameter(2, Types.VARCHAR);
							stmt.registerOutParameter(3, Types.ARRAY, "OBJ_ELC_COST_EVENT_TBL");
						}
						stmt.setString(2, O_ERROR_MESSAGE[0]);
						if (O_ELC_CHANGES[0] == null) {
							stmt.setNull(3, Types.ARRAY, "OBJ_ELC_COST_EVENT_TBL");
						} else {
							stmt.setORAData(3, O_ELC_CHANGES[0]);
						}
						stmt.setString(4, I_ITEM);
						stmt.setBigDecimal(5, I_SUPPLIER);
						execCtx.oracleExecuteUpdate();
						result = stmt.getBigDecimal(1);
						O_ERROR_MESSAGE[0] = stmt.getString(2);
						O_ELC_CHANGES[0] = (ObjElcCostEventTbl) stmt.getORAData(3, ObjElcCostEventTbl.getORADataFactory());
					}
				} finally {
					execCtx.oracleClose();
				}
			} catch (SQLException retryErr) {
				try {
					getConnectionContext().getExecutionContext().close();
				} catch (SQLException ignored) {
				}
				// The first attempt's error is thrown, not the retry's.
				throw err;
			}
		}
		return result;
	}
}
