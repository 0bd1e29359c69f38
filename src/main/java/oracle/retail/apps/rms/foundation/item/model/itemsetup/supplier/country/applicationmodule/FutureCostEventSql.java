/*
 * Calls two PL/SQL functions of the FUTURE_COST_EVENT_SQL package through Oracle callable
 * statements and returns their results to Java callers. The connection source is held in three
 * fields (an explicit connection, a SQLJ connection context and a DataSource), and
 * getConnectionContext resolves them lazily before each call. Each wrapper binds its inputs and
 * runs an anonymous block whose first bind receives the function's return value. It then copies
 * the OUT values into element 0 of the caller's arrays. If a call raises a SQLException and a
 * DataSource is set, the implied connection is closed and the call runs once more on a fresh
 * connection; otherwise the first error is rethrown.
 */
package oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.country.applicationmodule;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

import oracle.adf.share.logging.ADFLogger;
import oracle.jdbc.OracleCallableStatement;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.ref.DefaultContext;

@SuppressWarnings({"unused"})
public class FutureCostEventSql {

    // Used only when closing fails in closeConnection or in the retry cleanup; the exception
    // itself is dropped after this log call.
    private static ADFLogger _logger = ADFLogger.createADFLogger(FutureCostEventSql.class);
  // Holds either the connection passed to the constructor or the one cached from the DataSource by
  // getConnection; release and closeConnection set it back to null.
  protected Connection connection =  null;
  // A non-null value marks the connection as implied: closeConnection acts only in that case, and
  // the retry paths reconnect only when it is set.
  protected javax.sql.DataSource dataSourceRef = null;
 
  /**Sets a javax.sql.DataSource instance.  
   */
  public void setDataSource(DataSource dataSource) throws SQLException
  { release();
    // Assigned after release, because release sets this field to null; no connection is opened
    // until first use.
    dataSourceRef = dataSource;
  }
  /**Sets a javax.sql.DataSource instance with the given JNDI location.
   */
  public void setDataSourceLocation(String dataSourceLocation) throws SQLException
  { try
    { Class cls = Class.forName("javax.naming.InitialContext");
      Object ctx = cls.newInstance();
      java.lang.reflect.Method meth = cls.getMethod("lookup",new Class [] {String.class} );
      // For a location of jdbc/Pool the name looked up is java:comp/env/jdbc/Pool. Any failure,
      // including a lookup result that is not a DataSource, is rethrown as a SQLException naming
      // the location.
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
    // The context's connection is returned but not cached, so the connection field stays null when
    // the context came from outside.
    if(txContext!=null) return txContext.getConnection();
    // Cached so that later calls, including the second getConnection inside getConnectionContext,
    // return the same connection; null is returned when no source is set.
    if(dataSourceRef!=null) connection= dataSourceRef.getConnection();
    return connection;
  }
  /**Releases the connection context without closing the underlying
   * connection, and forgets the connection, connection context and DataSource.
   */
  public void release() throws SQLException
  {
    // close(false) releases the context but keeps the connection open; the context is not closed
    // when the connection field is null, as after the no-argument or context constructor.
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
      { _logger.entering(null, "closeConnection method");
      }
      // Each close is tried separately, so a failure on the connection does not stop the context
      // from closing.
      try
      { if (txContext !=null) txContext.close();
      }
      catch(SQLException e)
      { _logger.entering(null, "closeConnection method");
      }
      // Both fields are cleared but dataSourceRef is kept, so the next getConnectionContext
      // fetches a new connection from the DataSource.
      connection=null;
      txContext=null;
    }
  }
  // The SQLJ context every call runs on; getConnectionContext creates it when it is null.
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

  // Uses the SQLJ default context, and no DataSource is set, so a failed call is rethrown rather
  // than retried.
  public FutureCostEventSql() throws SQLException
  { txContext=DefaultContext.getDefaultContext();
  }

  public FutureCostEventSql(DefaultContext c) throws SQLException
  { txContext=c;
  }
  
  // Wraps the given connection; with no DataSource kept, closeConnection leaves it open and
  // failures are not retried.
  public FutureCostEventSql(Connection c) throws SQLException
  { connection= c;
    txContext = new DefaultContext(c);
  }
  
  // Defers getting a connection until the first call and allows the one-time retry.
  public FutureCostEventSql(DataSource ds) throws SQLException
  { dataSourceRef = ds;
  }
  
  
   // Calls ADD_SUPP_HIER_CHANGE_WRP and returns its numeric result, which may be null. Both arrays
   // need at least one element: element 0 of O_ERROR_MESSAGE is sent in, and both element 0s are
   // overwritten with the OUT values. A null I_SUPP_HIER_CHGS is bound as a null
   // OBJ_ISCL_SUPP_HIER_CHG_TBL collection.
   public java.math.BigDecimal addSuppHierChangeWrp(String[] O_ERROR_MESSAGE,java.math.BigDecimal[] O_COST_EVENT_PROCESS_ID,ObjIsclSuppHierChgTbl I_SUPP_HIER_CHGS,String I_USER )throws java.sql.SQLException { 
   
  java.math.BigDecimal result=null;
  try
    {
  oracle.jdbc.OracleCallableStatement stmt=null;
  // A missing connection context or execution context raises an error before any statement is
  // prepared.
  sqlj.runtime.ref.DefaultContext ctx=getConnectionContext(); if(ctx==null) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX(); }
  sqlj.runtime.ExecutionContext.OracleContext execCtx= ((ctx.getExecutionContext()==null)?sqlj.runtime.ExecutionContext.raiseNullExecCtx():ctx.getExecutionContext().getOracleContext());
  
  try
    {
  // :1 receives the function's return value
  String sql=("BEGIN :1 := " +"\"FUTURE_COST_EVENT_SQL\""+ ".ADD_SUPP_HIER_CHANGE_WRP(\n"+
    "       :2  ,\n"+
    "       :3  ,\n"+
    "       :4  ,\n"+
    "       :5  )  \n"+
  "; END;");
  if(null != ctx)
    { stmt=execCtx.prepareOracleCall(ctx,
    "0oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.country.applicationmodule.FutureCostEventSql",sql);
  // Out parameters are registered only when the execution context reports a newly prepared
  // statement; a reused statement keeps its earlier registrations.
  if(execCtx.isNew())
    { stmt.registerOutParameter(1,java.sql.Types.NUMERIC);
      stmt.registerOutParameter(2,java.sql.Types.VARCHAR);
      stmt.registerOutParameter(3,  java.sql.Types.NUMERIC);
    
    }
  // :2 is both input and output, so the caller's current message is bound before the call and
  // replaced after it.
  stmt.setString(2,O_ERROR_MESSAGE[0]);
  if (I_SUPP_HIER_CHGS== null)
      stmt.setNull(4,java.sql.Types.ARRAY,"OBJ_ISCL_SUPP_HIER_CHG_TBL");
    else stmt.setORAData(4,I_SUPP_HIER_CHGS);
  stmt.setString(5,I_USER);
  // OUT values are read only after this returns; the finally block closes the execution state
  // whether or not it fails.
  execCtx.oracleExecuteUpdate();
  result = stmt.getBigDecimal(1); 
    O_ERROR_MESSAGE[0] = stmt.getString(2); 
    O_COST_EVENT_PROCESS_ID[0] = stmt.getBigDecimal(3); 
  }
  
    }
  finally
    { execCtx.oracleClose(); }
  
  }
  catch(SQLException sqlErr)
    { 
  	// close the current connection and retry once on a new one from the DataSource
    try {
  	// With a DataSource, this close and closeConnection leave connection and txContext null, so
  	// getConnectionContext below gets a new connection from the DataSource and wraps it in a new
  	// context.
  	getConnectionContext().getExecutionContext().close();
  	closeConnection();
	 // Without a DataSource there is nothing to reconnect with. This throw is caught by the
	 // handler below, which rethrows the same original error.
	 if (dataSourceRef==null) throw sqlErr;
	
  	oracle.jdbc.OracleCallableStatement stmt=null;
  sqlj.runtime.ref.DefaultContext ctx=getConnectionContext(); if(ctx==null) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX(); }
  sqlj.runtime.ExecutionContext.OracleContext execCtx= ((ctx.getExecutionContext()==null)?sqlj.runtime.ExecutionContext.raiseNullExecCtx():ctx.getExecutionContext().getOracleContext());
  
  try
    {
  String sql=("BEGIN :1 := " +"\"FUTURE_COST_EVENT_SQL\""+ ".ADD_SUPP_HIER_CHANGE_WRP(\n"+
    "       :2  ,\n"+
    "       :3  ,\n"+
    "       :4  ,\n"+
    "       :5  )  \n"+
  "; END;");
  if(null != ctx)
    { stmt=execCtx.prepareOracleCall(ctx,
    "1oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.country.applicationmodule.FutureCostEventSql",sql);
  // Checked again because the statement is prepared on the new context.
  if(execCtx.isNew())
    { stmt.registerOutParameter(1,java.sql.Types.NUMERIC);
      stmt.registerOutParameter(2,java.sql.Types.VARCHAR);
      stmt.registerOutParameter(3,  java.sql.Types.NUMERIC);
    
    }
  stmt.setString(2,O_ERROR_MESSAGE[0]);
  if (I_SUPP_HIER_CHGS== null)
      stmt.setNull(4,java.sql.Types.ARRAY,"OBJ_ISCL_SUPP_HIER_CHG_TBL");
    else stmt.setORAData(4,I_SUPP_HIER_CHGS);
  stmt.setString(5,I_USER);
  execCtx.oracleExecuteUpdate();
  result = stmt.getBigDecimal(1); 
    O_ERROR_MESSAGE[0] = stmt.getString(2); 
    O_COST_EVENT_PROCESS_ID[0] = stmt.getBigDecimal(3); 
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
	_logger.entering(null, "catch block" );
  }
  	// The caller always receives the first failure, never the retry's.
  	throw sqlErr;
  }
  
  }
  // Reached only after a first or retried call completes; result holds the value bound to :1.
  return result;
  
  }
  
  
  
  // Follows the same flow for ADD_SUPP_COUNTRY_WRP. I_ACTION is bound to :4, and a null
  // I_SC_DETAIL_REC is bound at :5 as a null OBJ_SC_COST_EVENT_TBL, which moves I_USER to :6.
  public java.math.BigDecimal addSuppCountryWrp(String[] O_ERROR_MESSAGE,java.math.BigDecimal[] O_COST_EVENT_PROCESS_ID,String I_ACTION,ObjScCostEventTbl I_SC_DETAIL_REC,String I_USER )throws java.sql.SQLException { 
  
  java.math.BigDecimal result=null;
  try
    {
  oracle.jdbc.OracleCallableStatement stmt=null;
  sqlj.runtime.ref.DefaultContext ctx=getConnectionContext(); if(ctx==null) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX(); }
  sqlj.runtime.ExecutionContext.OracleContext execCtx= ((ctx.getExecutionContext()==null)?sqlj.runtime.ExecutionContext.raiseNullExecCtx():ctx.getExecutionContext().getOracleContext());
  
  try
    {
  // :1 receives the function's return value
  String sql=("BEGIN :1 := " +"\"FUTURE_COST_EVENT_SQL\""+ ".ADD_SUPP_COUNTRY_WRP(\n"+
    "       :2  ,\n"+
    "       :3  ,\n"+
    "       :4  ,\n"+
    "       :5  ,\n"+
    "       :6  )  \n"+
  "; END;");
  if(null != ctx)
    { stmt=execCtx.prepareOracleCall(ctx,
    "2oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.country.applicationmodule.FutureCostEventSql",sql);
  if(execCtx.isNew())
    { stmt.registerOutParameter(1,java.sql.Types.NUMERIC);
      stmt.registerOutParameter(2,java.sql.Types.VARCHAR);
      stmt.registerOutParameter(3,  java.sql.Types.NUMERIC);
    
    }
  stmt.setString(2,O_ERROR_MESSAGE[0]);
  // Bound after :2 because :3 is output only and takes no input value.
  stmt.setString(4,I_ACTION);
  if (I_SC_DETAIL_REC== null)
      stmt.setNull(5,java.sql.Types.ARRAY,"OBJ_SC_COST_EVENT_TBL");
    else stmt.setORAData(5,I_SC_DETAIL_REC);
  stmt.setString(6,I_USER);
  execCtx.oracleExecuteUpdate();
  result = stmt.getBigDecimal(1); 
    O_ERROR_MESSAGE[0] = stmt.getString(2); 
    O_COST_EVENT_PROCESS_ID[0] = stmt.getBigDecimal(3); 
  }
  
    }
  finally
    { execCtx.oracleClose(); }
  
  }
  catch(SQLException sqlErr)
    { 
  	// close the current connection and retry once on a new one from the DataSource
    try {
  	getConnectionContext().getExecutionContext().close();
  	closeConnection();
	 if (dataSourceRef==null) throw sqlErr;
	
  	oracle.jdbc.OracleCallableStatement stmt=null;
  sqlj.runtime.ref.DefaultContext ctx=getConnectionContext(); if(ctx==null) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX(); }
  sqlj.runtime.ExecutionContext.OracleContext execCtx= ((ctx.getExecutionContext()==null)?sqlj.runtime.ExecutionContext.raiseNullExecCtx():ctx.getExecutionContext().getOracleContext());
  
  try
    {
  String sql=("BEGIN :1 := " +"\"FUTURE_COST_EVENT_SQL\""+ ".ADD_SUPP_COUNTRY_WRP(\n"+
    "       :2  ,\n"+
    "       :3  ,\n"+
    "       :4  ,\n"+
    "       :5  ,\n"+
    "       :6  )  \n"+
  "; END;");
  if(null != ctx)
    { stmt=execCtx.prepareOracleCall(ctx,
    "3oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.country.applicationmodule.FutureCostEventSql",sql);
  if(execCtx.isNew())
    { stmt.registerOutParameter(1,java.sql.Types.NUMERIC);
      stmt.registerOutParameter(2,java.sql.Types.VARCHAR);
      stmt.registerOutParameter(3,  java.sql.Types.NUMERIC);
    
    }
  stmt.setString(2,O_ERROR_MESSAGE[0]);
  stmt.setString(4,I_ACTION);
  if (I_SC_DETAIL_REC== null)
      stmt.setNull(5,java.sql.Types.ARRAY,"OBJ_SC_COST_EVENT_TBL");
    else stmt.setORAData(5,I_SC_DETAIL_REC);
  stmt.setString(6,I_USER);
  execCtx.oracleExecuteUpdate();
  result = stmt.getBigDecimal(1); 
    O_ERROR_MESSAGE[0] = stmt.getString(2); 
    O_COST_EVENT_PROCESS_ID[0] = stmt.getBigDecimal(3); 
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
	_logger.entering(null, "catch block" );
  }
  	// As in the first wrapper, the original SQLException is rethrown and the retry's error is
  	// discarded.
  	throw sqlErr;
  }
  
  }
  return result;
  
  }

}
