/*
 * Represents the SQL collection OBJ_ITEMLOC_TBL of OBJ_ITEMLOC_REC elements as a MutableArray of
 * ObjItemlocRec. It is filled from a Java array in the constructor or from a database ARRAY in
 * create. Callers read and write it as a whole array, a slice or a single element, and toDatum
 * sends it back to the database.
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

public class ObjItemlocTbl
    implements ORAData, ORADataFactory {
    public static final String _SQL_NAME = "OBJ_ITEMLOC_TBL";
    public static final int _SQL_TYPECODE = OracleTypes.ARRAY;

    MutableArray _array;

    private static final ObjItemlocTbl _ObjItemlocTblFactory =
        new ObjItemlocTbl();

    public static ORADataFactory getORADataFactory() {
        return _ObjItemlocTblFactory;
    }

    /* constructors */
    public ObjItemlocTbl() {
        this((ObjItemlocRec[]) null);
    }

    public ObjItemlocTbl(ObjItemlocRec[] a) {
        // Elements are built and serialised through the ObjItemlocRec factory.
        _array =
                new MutableArray(OracleTypes.STRUCT, a, ObjItemlocRec.getORADataFactory());

    }

    public Datum toDatum(Connection c) throws SQLException {
        // The collection type name gets __schemaName and a dot in front when one was set,
        // otherwise the bare name is sent; the schema must be set before this call to take effect.
        return _array.toDatum(c, __schemaName != null ? __schemaName + "." + _SQL_NAME : _SQL_NAME);
    }

    /**
     * Belongs to each instance and starts null, so arrays returned by create never carry a schema.
     */
    private String __schemaName = null;

    public void __setSchemaName(String schemaName) {
        __schemaName = schemaName;
    }

    @Override
    public ORAData create(Datum d, int sqlType) throws SQLException {
        if (d == null)
            return null;
        // The empty array made by the no-argument constructor is discarded at once and replaced by
        // one over d.
        ObjItemlocTbl a = new ObjItemlocTbl();
        a._array =
                new MutableArray(OracleTypes.STRUCT, (ARRAY) d,
                                 ObjItemlocRec.getORADataFactory());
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

    public ObjItemlocRec[] getArray() throws SQLException {
        // Sized from the current length so the filled typed array can be cast back to
        // ObjItemlocRec[].
        return (ObjItemlocRec[]) _array.getObjectArray(new ObjItemlocRec[_array.length()]);
    }

    public ObjItemlocRec[] getArray(long index,
                                            int count) throws SQLException {
        // The result array is sized by what sliceLength reports for index and count, so it holds
        // only the elements of that slice.
        return (ObjItemlocRec[]) _array.getObjectArray(index,
                                                               new ObjItemlocRec[_array.sliceLength(index,
                                                                                                          count)]);
    }

    public void setArray(ObjItemlocRec[] a) throws SQLException {
        _array.setObjectArray(a);
    }

    public void setArray(ObjItemlocRec[] a, long index) throws SQLException {
        _array.setObjectArray(a, index);
    }

    public ObjItemlocRec getElement(long index) throws SQLException {
        return (ObjItemlocRec) _array.getObjectElement(index);
    }

    public void setElement(ObjItemlocRec a,
                           long index) throws SQLException {
        _array.setObjectElement(a, index);
    }
}
