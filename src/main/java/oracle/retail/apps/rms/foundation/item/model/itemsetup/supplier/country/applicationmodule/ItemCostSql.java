/*
 * Calls ITEM_COST_SQL.GET_COST_INFO_BOOL_WRP through an Oracle callable statement and returns a
 * cost-information record along with the function's numeric result. The connection fields and
 * their lifecycle methods decide which SQLJ context the call runs on: a given connection, a given
 * context, the default context, or a connection drawn lazily from a DataSource. The single wrapper
 * method binds the inputs and executes the block. It copies the OUT message and record into
 * element 0 of the caller's arrays. When a DataSource is set, a failed call is retried once on a
 * fresh connection, and the first error is rethrown if the retry also fails.
 */
package oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.country.applicationmodule;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

import oracle.jdbc.OracleCallableStatement;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.ref.DefaultContext;

@SuppressWarnings({"unused"})
    public class ItemCostSql {


  // Set by the Connection constructor or cached from the DataSource; release and closeConnection
  // clear it.
  protected Connection connection =  null;
  // When non-null, closeConnection closes the implied connection, and a failed call is retried on
  // a new one.
  protected javax.sql.DataSource dataSourceRef = null;
 
  /**Sets a javax.sql.DataSource instance.  
   */
  public void setDataSource(DataSource dataSource) throws SQLException
  { release();
    dataSourceRef = dataSource;
  }
  /**Sets a javax.sql.DataSource instance with the given JNDI location.
   */
  public void setDataSourceLocation(String dataSourceLocation) throws SQLException
  { try
    { Class cls = Class.forName("javax.naming.InitialContext");
      Object ctx = cls.newInstance();
      java.lang.reflect.Method meth = cls.getMethod("lookup",new Class [] {String.class} );
      // The location is prefixed with java:comp/env/ before lookup; any failure is rethrown as a
      // SQLException that names the location.
      DataSource dataSource = (DataSource)meth.invoke
                                 (ctx,new Object [] {"java:comp/env/" +dataSourceLocation} );
      setDataSource(dataSource);
    }
    catch(Exception e)
    { throw new SQLException("Error initializing DataSource at " +
                              dataSourceLocation + ": " + e.getMessage() );
    }
  }
  /**If a JDBC connection exists, returns it.  Otherwise, if a
   * JDBCConnectionContext exists, returns the underlying connection. Otherwise,
   * if a DataSource exists, returns an implicit connection.
   */
  public Connection getConnection() throws SQLException
  { if(connection!=null) return connection;
    // Not cached, so the connection field stays null for a context supplied by the caller or the
    // default context.
    if(txContext!=null) return txContext.getConnection();
    // Cached here, so getConnectionContext's two getConnection calls see the same connection; the
    // result stays null when no source exists.
    if(dataSourceRef!=null) connection= dataSourceRef.getConnection();
    return connection;
  }
  /**Releases the connection context without closing the underlying
   * connection, and forgets the connection, connection context and DataSource.
   */
  public void release() throws SQLException
  {
    // The context is released with close(false), which leaves the connection open; it is skipped
    // when no connection field is set.
    if (txContext!=null && (connection!= null))
       txContext.close(false);
     connection=null;
    txContext=null;
    dataSourceRef=null;
  }
  /**Closes any implied connection if there is one.
   * This method has no effect if not using an implied connection.
   */
  public void closeConnection()
  { if (dataSourceRef!=null)
    { try
      { if (connection != null) connection.close();
      }
      catch(SQLException e)
      { 
      }
      // Errors from either close are ignored, so both fields are still cleared below.
      try
      { if (txContext !=null) txContext.close();
      }
      catch(SQLException e)
      { 
      }
      // dataSourceRef survives, so the next call reconnects through the DataSource.
      connection=null;
      txContext=null;
    }
  }
  // The context every call executes on; getConnectionContext builds it on demand when null.
  protected DefaultContext txContext=null;
  /**Sets a JDBC connection context after releasing the current one.
   */
  public void setConnectionContext(DefaultContext ctx) throws SQLException
  { release();
    txContext=ctx;
  }
  /**If a JDBC connection context exists, returns it.  Otherwise creates one
   * on the current connection, or uses the default context if there is none.
   */
  public DefaultContext getConnectionContext() throws SQLException
  { if (txContext==null)
    { txContext= (getConnection()==null)?(DefaultContext.getDefaultContext()):
                                        (new DefaultContext(getConnection()));
    }
    return txContext;
  }

      // Runs on the SQLJ default context without a DataSource, so failed calls are not retried.
      public ItemCostSql() throws SQLException
  { txContext=DefaultContext.getDefaultContext();
  }

      public ItemCostSql(DefaultContext c) throws SQLException
  { txContext=c;
  }
  
      // Keeps the caller's connection; since no DataSource is set, closeConnection does nothing
      // and failures are rethrown.
      public ItemCostSql(Connection c) throws SQLException
  { connection= c;
    txContext = new DefaultContext(c);
  }
  
      // No connection is opened until the first call, and failed calls can then be retried.
      public ItemCostSql(DataSource ds) throws SQLException
  { dataSourceRef = ds;
  }
  
  
   // Calls GET_COST_INFO_BOOL_WRP and returns its numeric result, which may be null. Both arrays
   // need at least one element. Element 0 of O_ERROR_MESSAGE and of O_ITEM_COST_INFO_REC are sent
   // in, and both are overwritten with the values the function returns.
   public java.math.BigDecimal getCostInfoBoolWrp(String[] O_ERROR_MESSAGE,WrpItemCostInfoRec[] O_ITEM_COST_INFO_REC,String I_ITEM,java.math.BigDecimal I_SUPPLIER,String I_ORIGIN_COUNTRY_ID )throws java.sql.SQLException { 
   
  java.math.BigDecimal result=null;
      try {
          oracle.jdbc.OracleCallableStatement stmt=null;
          sqlj.runtime.ref.DefaultContext ctx=getConnectionContext(); if(ctx==null) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX(); }
          sqlj.runtime.ExecutionContext.OracleContext execCtx= ((ctx.getExecutionContext()==null)?sqlj.runtime.ExecutionContext.raiseNullExecCtx():ctx.getExecutionContext().getOracleContext());
  
          try {
  // :1 receives the function's return value
  String sql=("BEGIN :1 := " +"\"ITEM_COST_SQL\""+ ".GET_COST_INFO_BOOL_WRP(\n"+
          "       :2  ,\n"+
          "       :3  ,\n"+
          "       :4  ,\n"+
          "       :5  ,\n"+
          "       :6  )  \n"+
  "; END;");
          if(null != ctx)
          { stmt=execCtx.prepareOracleCall(ctx,
                                            "0oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.country.applicationmodule.ItemCostSql",sql);
            if(execCtx.isNew())
          { stmt.registerOutParameter(1,java.sql.Types.NUMERIC);
              stmt.registerOutParameter(2,java.sql.Types.VARCHAR);
              // The record is registered as a STRUCT of the named database type so it can be read
              // back with the record's factory.
              stmt.registerOutParameter(3,  java.sql.Types.STRUCT,"WRP_ITEM_COST_INFO_REC");
    
          }
            stmt.setString(2,O_ERROR_MESSAGE[0]);
            // A null element 0 is bound as a null WRP_ITEM_COST_INFO_REC; otherwise the record is
            // sent as the input value of the IN OUT parameter.
            if (O_ITEM_COST_INFO_REC[0]== null)
                  stmt.setNull(3,java.sql.Types.STRUCT,"WRP_ITEM_COST_INFO_REC");
                else stmt.setORAData(3,O_ITEM_COST_INFO_REC[0]);
            stmt.setString(4,I_ITEM);
            stmt.setBigDecimal(5,I_SUPPLIER);
            stmt.setString(6,I_ORIGIN_COUNTRY_ID);
            execCtx.oracleExecuteUpdate();
            result= stmt.getBigDecimal(1);
            
            O_ERROR_MESSAGE[0] = stmt.getString(2); 
            // The returned struct is converted through WrpItemCostInfoRec's factory and replaces
            // the caller's element 0.
            O_ITEM_COST_INFO_REC[0] =(WrpItemCostInfoRec)stmt.getORAData(3,WrpItemCostInfoRec.getORADataFactory()); 
          }
  
          }
          finally
          { execCtx.oracleClose(); }
  
          }
          catch(SQLException sqlErr)
          { 
      	// close the current connection and retry once on a new one from the DataSource
          try {
          // With a DataSource, closing here and in closeConnection leaves connection and txContext
          // null, so getConnectionContext below draws a fresh connection and builds a new context.
          getConnectionContext().getExecutionContext().close();
          closeConnection();
		 // With no DataSource, this throw is caught by the handler below, which rethrows the same
		 // original error.
		 if (dataSourceRef==null) throw sqlErr;
		
          oracle.jdbc.OracleCallableStatement stmt=null;
          sqlj.runtime.ref.DefaultContext ctx=getConnectionContext(); if(ctx==null) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX(); }
          sqlj.runtime.ExecutionContext.OracleContext execCtx= ((ctx.getExecutionContext()==null)?sqlj.runtime.ExecutionContext.raiseNullExecCtx():ctx.getExecutionContext().getOracleContext());
  
          try {
  String sql=("BEGIN :1 := " +"\"ITEM_COST_SQL\""+ ".GET_COST_INFO_BOOL_WRP(\n"+
          "       :2  ,\n"+
          "       :3  ,\n"+
          "       :4  ,\n"+
          "       :5  ,\n"+
          "       :6  )  \n"+
  "; END;");
          if(null != ctx)
          { stmt=execCtx.prepareOracleCall(ctx,
                                            "1oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.country.applicationmodule.ItemCostSql",sql);
            // Re-checked because the retry prepares its statement on the new context.
            if(execCtx.isNew())
          { stmt.registerOutParameter(1,java.sql.Types.NUMERIC);
              stmt.registerOutParameter(2,java.sql.Types.VARCHAR);
              stmt.registerOutParameter(3,  java.sql.Types.STRUCT,"WRP_ITEM_COST_INFO_REC");
    
          }
            stmt.setString(2,O_ERROR_MESSAGE[0]);
            if (O_ITEM_COST_INFO_REC[0]== null)
                  stmt.setNull(3,java.sql.Types.STRUCT,"WRP_ITEM_COST_INFO_REC");
                else stmt.setORAData(3,O_ITEM_COST_INFO_REC[0]);
            stmt.setString(4,I_ITEM);
            stmt.setBigDecimal(5,I_SUPPLIER);
            stmt.setString(6,I_ORIGIN_COUNTRY_ID);
            execCtx.oracleExecuteUpdate();
            result= stmt.getBigDecimal(1);
            
            O_ERROR_MESSAGE[0] = stmt.getString(2); 
            O_ITEM_COST_INFO_REC[0] =(WrpItemCostInfoRec)stmt.getORAData(3,WrpItemCostInfoRec.getORADataFactory()); 
          }
  
          }
          finally
          { execCtx.oracleClose(); }
  
          }
          catch(SQLException sqlErr1)
          { 
      	// the retry failed too: close the execution context and rethrow the original error
          try {
          getConnectionContext().getExecutionContext().close();
          } catch (SQLException sqlErr2) {
            
          }
          // The original failure is always what reaches the caller; the retry's own error is
          // discarded.
          throw sqlErr;
          }
  
          }
          // Reached only when a first or retried call completes; result holds the value bound to
          // :1.
          return result;
  
          }
   
}
