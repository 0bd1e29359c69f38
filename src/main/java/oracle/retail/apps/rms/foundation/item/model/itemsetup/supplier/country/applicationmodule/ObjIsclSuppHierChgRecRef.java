/*
 * Wraps a database REF to an OBJ_ISCL_SUPP_HIER_CHG_REC object. create and cast produce wrappers
 * holding the REF. getValue reads the referenced STRUCT into an ObjIsclSuppHierChgRec, and
 * setValue writes a record back through the REF's own connection.
 */
package oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.country.applicationmodule;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleTypes;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.REF;
import oracle.sql.STRUCT;

public class ObjIsclSuppHierChgRecRef
    implements ORAData, ORADataFactory {
    public static final String _SQL_BASETYPE = "OBJ_ISCL_SUPP_HIER_CHG_REC";
    public static final int _SQL_TYPECODE = OracleTypes.REF;

    REF _ref;

    private static final ObjIsclSuppHierChgRecRef _ObjIsclSuppHierChgRecRefFactory =
        new ObjIsclSuppHierChgRecRef();

    public static ORADataFactory getORADataFactory() {
        return _ObjIsclSuppHierChgRecRefFactory;
    }

    /**
     * Returns the held REF unchanged and ignores the connection, which is what lets cast call
     * toDatum with null.
     */
    public Datum toDatum(Connection c) throws SQLException {
        return _ref;
    }

    @Override
    public ORAData create(Datum d, int sqlType) throws SQLException {
        if (d == null)
            return null;
        ObjIsclSuppHierChgRecRef r = new ObjIsclSuppHierChgRecRef();
        r._ref = (REF) d;
        return r;
    }

    /**
     * Takes o's datum with a null connection and wraps it; any failure, such as a datum that is
     * not a REF, becomes an SQLException naming o's class.
     */
    public static ObjIsclSuppHierChgRecRef cast(ORAData o) throws SQLException {
        if (o == null)
            return null;
        try {
            return (ObjIsclSuppHierChgRecRef) getORADataFactory().create(o.toDatum(null),
                _SQL_TYPECODE);
        } catch (Exception exn) {
            throw new SQLException("Unable to convert " + o.getClass().getName() +
                                   " to ObjIsclSuppHierChgRecRef: " + exn.toString());
        }
    }

    /**
     * _ref is set only by create, so this needs a wrapper made there, not the static factory
     * instance; the REF type code passed on is not read by the record's create.
     */
    public ObjIsclSuppHierChgRec getValue() throws SQLException {
        return (ObjIsclSuppHierChgRec) ObjIsclSuppHierChgRec.getORADataFactory().create(_ref.getSTRUCT(),
                                                                                        _SQL_TYPECODE);
    }

    /**
     * The record is turned into a STRUCT on the REF's connection, so the caller supplies none.
     */
    public void setValue(ObjIsclSuppHierChgRec c) throws SQLException {
        _ref.setValue((STRUCT) c.toDatum(_ref.getJavaSqlConnection()));
    }
}
