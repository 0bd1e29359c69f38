/*
 * Calls the database function COST_EVENT_LOG_SQL.GET_ITEM_LOCS_WRP through the SQLJ runtime and
 * copies its outputs back to the caller. The database link is set by a constructor or setter as a
 * JDBC Connection, a SQLJ DefaultContext, or a DataSource, which may be looked up through JNDI.
 * getConnectionContext builds a context lazily from whichever source is present. If getItemLocsWrp
 * fails, closeConnection drops the connection but keeps the data source, so one retry can run on a
 * new connection.
 */
package oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.country.applicationmodule;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

import oracle.adf.share.logging.ADFLogger;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.ref.DefaultContext;

@SuppressWarnings({ "rawtypes", "unused" })
public class CostEventLogSql {
  protected Connection __conn = null;
  private static ADFLogger _logger= ADFLogger.createADFLogger(CostEventLogSql.class);
  protected javax.sql.DataSource __dataSource = null;
  // release runs first so that any earlier connection, context and data source are dropped before
  // the new source takes their place.
  public void setDataSource(DataSource dataSource) throws SQLException {
    release();
    __dataSource = dataSource;
  }
  public void setDataSourceLocation(String dataSourceLocation) throws SQLException {
    try {
      // InitialContext is reached by reflection and the name is prefixed with java:comp/env/, so a
      // location of jdbc/Items is looked up as java:comp/env/jdbc/Items; any failure, including a
      // missing entry, comes back as a SQLException carrying only the message.
      Class cls = Class.forName("javax.naming.InitialContext");
      Object ctx = cls.newInstance();
      Method meth = cls.getMethod("lookup", new Class[] {String.class});
      DataSource dataSource = (DataSource)meth.invoke(ctx, new Object[] {"java:comp/env/" + dataSourceLocation});
      setDataSource(dataSource);
    } catch (Exception e) {
      throw new SQLException("Error initializing DataSource at " + dataSourceLocation + ": " + e.getMessage());
    }
  }
  // Order of preference: the cached connection, then the connection behind the current context,
  // then a new one from the data source, which is then cached; with none of these it returns null.
  public Connection getConnection() throws SQLException {
       if (__conn != null)  {
          return __conn;
       }
       if (__tx != null) {
         return __tx.getConnection();
       }
       if (__dataSource != null) {
        __conn = __dataSource.getConnection();
       }
      return __conn;
     }
  public void release() throws SQLException {
    // The context is closed with false, which in SQLJ leaves the underlying JDBC connection open,
    // and only when both a context and a connection are held.
    if (__tx != null && __conn != null) {
       __tx.close(false);
    }
    __conn = null;
    __tx = null;
    __dataSource = null;
  }

  public void closeConnection() {
    // Acts only when a data source is set, because only then can a new connection be obtained
    // later; close errors are swallowed, and __dataSource stays set so the next
    // getConnectionContext opens a fresh connection.
    if (__dataSource != null) {
      try {
        if (__conn != null)
          __conn.close();
      } catch (SQLException e) {
        _logger.entering(null, "closeConnection method");
      } try {
        if (__tx != null)
          __tx.close();
      } catch (SQLException e) {
        _logger.entering(null, "closeConnection method");
      }	
      __conn = null;
      __tx = null;
    }
  }

  protected DefaultContext __tx = null;
  public void setConnectionContext(DefaultContext ctx) throws SQLException {
    release();
    __tx = ctx;
  }

  public DefaultContext getConnectionContext() throws SQLException {
    if (__tx == null) {
      // With no connection available the shared default context is used instead; the context made
      // here is kept in __tx for later calls.
      __tx = (getConnection() == null ? DefaultContext.getDefaultContext() : new DefaultContext(getConnection()));
    }
	
    return __tx;
  }
  public CostEventLogSql() throws SQLException {
        __tx = DefaultContext.getDefaultContext();
  }
  public CostEventLogSql(DefaultContext c) throws SQLException {
    __tx = c;
  }
  public CostEventLogSql(Connection c) throws SQLException {
    __conn = c;
    __tx = new DefaultContext(c);
  }
  public CostEventLogSql(DataSource ds) throws SQLException {
    __dataSource = ds;
  }
  // O_ERROR_MESSAGE and IO_ITEM_LOC_TBL are one-element holders: element 0 is sent in and then
  // overwritten with the value the database returns, so each array needs at least one element. The
  // return value is the function's own numeric result, or null when it returns SQL NULL.
  public BigDecimal getItemLocsWrp(final String[] O_ERROR_MESSAGE, final ObjItemlocTbl[] IO_ITEM_LOC_TBL, String I_ITEM, String I_DEFAULT_DOWN_IND) throws SQLException {
    BigDecimal result = null;
    try {
      {
        OracleCallableStatement stmt = null;
        ExecutionContext.OracleContext execCtx = null;
        DefaultContext ctx = null;
		
        ctx = getConnectionContext();
		
        if (ctx == null) {
          RuntimeRefErrors.raise_NULL_CONN_CTX ();
        }
        execCtx = ((ctx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : ctx.getExecutionContext().getOracleContext());
        try {
          // Bind positions: 1 is the function result, 2 the error message and 3 the item-location
          // table, both in and out, 4 the item and 5 the default-down indicator.
          String sql = "BEGIN :1 := \"COST_EVENT_LOG_SQL\".GET_ITEM_LOCS_WRP(\n "+
                            "      :2 "+
                            " ,\n       "+
                            ":3 "+
                            " ,\n      "+
                            " :4 "+
                            " ,\n      "+
                            " :5 "+
                            " ) "+
                            " \n; END;";
          if (ctx != null)  {
            stmt = execCtx.prepareOracleCall(ctx, "0oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.country.applicationmodule.CostEventLogSql", sql);
            // Register the type of the out parameters.
            if (execCtx.isNew()) {
              stmt.registerOutParameter(1, OracleTypes.NUMERIC);
              stmt.registerOutParameter(2, OracleTypes.VARCHAR);
              stmt.registerOutParameter(3, OracleTypes.ARRAY, "OBJ_ITEMLOC_TBL");
            }
            // set IN and IN OUT parameters
            stmt.setString(2, O_ERROR_MESSAGE[0]);
            // A null table is sent as a typed SQL NULL of OBJ_ITEMLOC_TBL, since the array
            // parameter needs its type name even when no value is given.
            if (IO_ITEM_LOC_TBL[0] == null) {
              stmt.setNull(3, OracleTypes.ARRAY, "OBJ_ITEMLOC_TBL");
            } else {
              stmt.setORAData(3, IO_ITEM_LOC_TBL[0]);
            }
            stmt.setString(4, I_ITEM);
            stmt.setString(5, I_DEFAULT_DOWN_IND);
			
            // execute statement
            execCtx.oracleExecuteUpdate();
            // extract OUT and IN OUT parameters
            result = stmt.getBigDecimal(1);
            O_ERROR_MESSAGE[0] = stmt.getString(2);
            IO_ITEM_LOC_TBL[0] = (ObjItemlocTbl) stmt.getORAData(3, ObjItemlocTbl.getORADataFactory());
          }
        } finally {
          // The execution context is closed whether the call succeeded or threw.
          execCtx.oracleClose();
        }
      }
    } catch (SQLException _err) {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Without a data source no new connection can be had, so the original error is rethrown
        // after cleanup.
        if (__dataSource == null) {
          throw _err;
        }
        // retry once on a fresh connection from the data source
        {
          OracleCallableStatement stmt = null;
          ExecutionContext.OracleContext execCtx = null;
          DefaultContext ctx = null;
		  
          // closeConnection has cleared __conn and __tx, so this builds a context on a new
          // connection from the data source.
          ctx = getConnectionContext();
		 
          if (ctx == null) {
            RuntimeRefErrors.raise_NULL_CONN_CTX ();
          }
          execCtx = ((ctx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : ctx.getExecutionContext().getOracleContext());
          try {
            String sql = "BEGIN :1 := \"COST_EVENT_LOG_SQL\".GET_ITEM_LOCS_WRP(\n "+
                              "      :2 "+
                              " ,\n       "+
                              ":3 "+
                              " ,\n      "+
                              " :4 "+
                              " ,\n      "+
                              " :5 "+
                              " ) "+
                              " \n; END;";
            if (ctx != null)  {
              stmt = execCtx.prepareOracleCall(ctx, "1oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.country.applicationmodule.CostEventLogSql", sql);
              // Register the type of the out parameters.
              if (execCtx.isNew()) {
                stmt.registerOutParameter(1, OracleTypes.NUMERIC);
                stmt.registerOutParameter(2, OracleTypes.VARCHAR);
                stmt.registerOutParameter(3, OracleTypes.ARRAY, "OBJ_ITEMLOC_TBL");
              } 
              // set IN and IN OUT parameters
              stmt.setString(2, O_ERROR_MESSAGE[0]);
              if (IO_ITEM_LOC_TBL[0] == null) {
                stmt.setNull(3, OracleTypes.ARRAY, "OBJ_ITEMLOC_TBL");
              } else {
                stmt.setORAData(3, IO_ITEM_LOC_TBL[0]);
              }
              stmt.setString(4, I_ITEM);
              stmt.setString(5, I_DEFAULT_DOWN_IND);
              // execute statement
              execCtx.oracleExecuteUpdate();
              // extract OUT and IN OUT parameters
              result = stmt.getBigDecimal(1);
              O_ERROR_MESSAGE[0] = stmt.getString(2);
              IO_ITEM_LOC_TBL[0] = (ObjItemlocTbl) stmt.getORAData(3, ObjItemlocTbl.getORADataFactory());
            }
          } finally {
            execCtx.oracleClose();
          }
        }
      } catch (SQLException _err2) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException _sqle) {
           _logger.entering(null, "catch block");
        }
        // If the retry fails too, the first error is rethrown, not the retry's.
        throw _err;
      }
    }
    return result;
  }
}
