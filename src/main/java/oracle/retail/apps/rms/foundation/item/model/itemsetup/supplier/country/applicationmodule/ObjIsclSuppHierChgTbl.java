/*
 * Wraps the SQL collection OBJ_ISCL_SUPP_HIER_CHG_TBL, whose elements are
 * OBJ_ISCL_SUPP_HIER_CHG_REC structs, as a MutableArray of ObjIsclSuppHierChgRec. The array is
 * built from a Java array in the constructor or from a database ARRAY in create, and the record
 * factory turns each STRUCT element into a record. toDatum sends it back as an ARRAY, under a
 * schema-qualified type name if one was set beforehand with __setSchemaName.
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

public class ObjIsclSuppHierChgTbl
    implements ORAData, ORADataFactory {
    public static final String _SQL_NAME = "OBJ_ISCL_SUPP_HIER_CHG_TBL";
    public static final int _SQL_TYPECODE = OracleTypes.ARRAY;

    MutableArray _array;

    private static final ObjIsclSuppHierChgTbl _ObjIsclSuppHierChgTblFactory =
        new ObjIsclSuppHierChgTbl();

    public static ORADataFactory getORADataFactory() {
        return _ObjIsclSuppHierChgTblFactory;
    }

    /* constructors */
    public ObjIsclSuppHierChgTbl() {
        this((ObjIsclSuppHierChgRec[]) null);
    }

    public ObjIsclSuppHierChgTbl(ObjIsclSuppHierChgRec[] a) {
        // Each element is built and serialised through the record factory. The no-argument
        // constructor passes null here.
        _array =
            new MutableArray(OracleTypes.STRUCT, a, ObjIsclSuppHierChgRec.getORADataFactory());

    }

    public Datum toDatum(Connection c) throws SQLException {
        // With __schemaName set to APP, for example, the type name becomes
        // APP.OBJ_ISCL_SUPP_HIER_CHG_TBL; while it is null the bare name is used. The schema must
        // be set before this call.
        return _array.toDatum(c, __schemaName != null ? __schemaName + "." + _SQL_NAME : _SQL_NAME);
    }

    /**
     * Held per instance and not static, so arrays returned by create start without a schema even
     * if the factory instance has one.
     */
    private String __schemaName = null;

    public void __setSchemaName(String schemaName) {
        __schemaName = schemaName;
    }

    @Override
    public ORAData create(Datum d, int sqlType) throws SQLException {
        if (d == null)
            return null;
        // The no-argument constructor builds an empty MutableArray that the next statement
        // replaces with one backed by the ARRAY d.
        ObjIsclSuppHierChgTbl a = new ObjIsclSuppHierChgTbl();
        a._array =
                new MutableArray(OracleTypes.STRUCT, (ARRAY) d,
                                 ObjIsclSuppHierChgRec.getORADataFactory());
        return a;
    }

    public int length() throws SQLException {
        return _array.length();
    }

    public int getBaseType() throws SQLException {
        return _array.getBaseType();
    }

    public String getBaseTypeName() throws SQLException {
        return _array.getBaseTypeName();
    }

    public ArrayDescriptor getDescriptor() throws SQLException {
        return _array.getDescriptor();
    }

    public ObjIsclSuppHierChgRec[] getArray() throws SQLException {
        // The target is sized from length() so getObjectArray fills a typed
        // ObjIsclSuppHierChgRec[] that can be cast back.
        return (ObjIsclSuppHierChgRec[]) _array.getObjectArray(new ObjIsclSuppHierChgRec[_array.length()]);
    }

    public ObjIsclSuppHierChgRec[] getArray(long index,
                                            int count) throws SQLException {
        // The result is sized by what sliceLength reports for index and count, so it holds only
        // the elements that slice covers.
        return (ObjIsclSuppHierChgRec[]) _array.getObjectArray(index,
                                                               new ObjIsclSuppHierChgRec[_array.sliceLength(index,
                                                                                                          count)]);
    }

    public void setArray(ObjIsclSuppHierChgRec[] a) throws SQLException {
        _array.setObjectArray(a);
    }

    public void setArray(ObjIsclSuppHierChgRec[] a, long index) throws SQLException {
        _array.setObjectArray(a, index);
    }

    public ObjIsclSuppHierChgRec getElement(long index) throws SQLException {
        return (ObjIsclSuppHierChgRec) _array.getObjectElement(index);
    }

    public void setElement(ObjIsclSuppHierChgRec a,
                           long index) throws SQLException {
        _array.setObjectElement(a, index);
    }
}
