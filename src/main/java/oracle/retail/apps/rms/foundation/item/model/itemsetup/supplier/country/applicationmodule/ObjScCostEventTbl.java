/*
 * Wraps the database collection type OBJ_SC_COST_EVENT_TBL as a Java object so JDBC can pass it to
 * the database and read it back. Every accessor delegates to one MutableArray, whose elements are
 * converted as STRUCTs by the ObjScCostEventRec factory. toDatum turns that array into a database
 * ARRAY under the type name, prefixed with a schema name when one was set. create builds a new
 * wrapper around an ARRAY returned by the driver.
 */
package oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.country.applicationmodule;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleTypes;
import oracle.jpub.runtime.MutableArray;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

public class ObjScCostEventTbl implements ORAData, ORADataFactory
{
    public static final String _SQL_NAME = "OBJ_SC_COST_EVENT_TBL";
    public static final int _SQL_TYPECODE = OracleTypes.ARRAY;

  MutableArray _array;
      
  /**
   * Shared instance returned by getORADataFactory, so the driver can call create on it when it
   * reads values of this type.
   */
  private static final ObjScCostEventTbl _ObjScCostEventTblFactory = new ObjScCostEventTbl();

  public static ORADataFactory getORADataFactory()
  { return _ObjScCostEventTblFactory; }
  /* constructor */
  public ObjScCostEventTbl()
  {
    this((ObjScCostEventRec[])null);
  }
    
  public ObjScCostEventTbl(ObjScCostEventRec[] a)
  {
    // Elements are converted through the record factory.
    _array = new MutableArray(OracleTypes.STRUCT, a, ObjScCostEventRec.getORADataFactory());
  }

  public Datum toDatum(Connection c) throws SQLException
  {
    // With a schema set, the type is looked up as schema.OBJ_SC_COST_EVENT_TBL; otherwise the bare
    // type name is used.
    if(__schemaName != null)
        return _array.toDatum(c, __schemaName+"."+_SQL_NAME);
    else
        return _array.toDatum(c, _SQL_NAME);
  }
  private String __schemaName =null;
  public void __setSchemaName(String name) {
     __schemaName = name;
  }
  public ORAData create(Datum d, int sqlType) throws SQLException 
  {
    // A SQL NULL collection becomes a null Java reference rather than an empty wrapper.
    if (d == null) return null;
    ObjScCostEventTbl a = new ObjScCostEventTbl();
    a._array = new MutableArray(OracleTypes.STRUCT, (ARRAY)d, ObjScCostEventRec.getORADataFactory());
    return a;
  }
  
  public int length() throws SQLException
  {
    return _array.length();
  }
  
  public int getBaseType() throws SQLException
  {
    return _array.getBaseType();
  }
  
  public String getBaseTypeName() throws SQLException
  {
    return _array.getBaseTypeName();
  }
  
  public ArrayDescriptor getDescriptor() throws SQLException
  {
    return _array.getDescriptor();
  }
  

  public ObjScCostEventRec[] getArray() throws SQLException
  {
    return (ObjScCostEventRec[]) _array.getObjectArray(
      new ObjScCostEventRec[_array.length()]);
  }
  
  public ObjScCostEventRec[] getArray(long index, int count) throws SQLException
  {
    // The result array is sized by sliceLength for the slice that starts at index, so the copy
    // fits the requested range.
    return (ObjScCostEventRec[]) _array.getObjectArray(index, 
      new ObjScCostEventRec[_array.sliceLength(index, count)]);
  }
  
  public void setArray(ObjScCostEventRec[] a) throws SQLException
  {
    _array.setObjectArray(a);
  }
  
  public void setArray(ObjScCostEventRec[] a, long index) throws SQLException
  {
    _array.setObjectArray(a, index);
  }
  
  public ObjScCostEventRec getElement(long index) throws SQLException
  {
    return (ObjScCostEventRec) _array.getObjectElement(index);
  }
  
  public void setElement(ObjScCostEventRec a, long index) throws SQLException
  {
    _array.setObjectElement(a, index);
  }

}
