/*
 * Holds a REF to an OBJ_ITEMLOC_REC object. The static factory's create wraps a REF datum;
 * getValue dereferences it into an ObjItemlocRec, and setValue overwrites the referenced object.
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

public class ObjItemlocRecRef
    implements ORAData, ORADataFactory {
    public static final String _SQL_BASETYPE = "OBJ_ITEMLOC_REC";
    public static final int _SQL_TYPECODE = OracleTypes.REF;

    REF _ref;

    private static final ObjItemlocRecRef _ObjItemlocRecRefFactory =
        new ObjItemlocRecRef();

    public static ORADataFactory getORADataFactory() {
        return _ObjItemlocRecRefFactory;
    }

    /**
     * The connection is not used and the REF itself is the datum, which cast relies on when it
     * passes null.
     */
    public Datum toDatum(Connection c) throws SQLException {
        return _ref;
    }

    @Override
    public ORAData create(Datum d, int sqlType) throws SQLException {
        if (d == null)
            return null;
        ObjItemlocRecRef r = new ObjItemlocRecRef();
        r._ref = (REF) d;
        return r;
    }

    /**
     * Any exception while taking o's datum or wrapping it, such as a ClassCastException when the
     * datum is not a REF, is rethrown as an SQLException naming o's class.
     */
    public static ObjItemlocRecRef cast(ORAData o) throws SQLException {
        if (o == null)
            return null;
        try {
            return (ObjItemlocRecRef) getORADataFactory().create(o.toDatum(null),
                                                                 _SQL_TYPECODE);
        } catch (Exception exn) {
            throw new SQLException("Unable to convert " +
                                   o.getClass().getName() +
                                   " to ObjItemlocRecRef: " +
                                   exn.toString());
        }
    }

    /**
     * The REF is dereferenced with getSTRUCT and the record factory wraps the result; the REF type
     * code passed along is not read by that create. _ref must have come from create.
     */
    public ObjItemlocRec getValue() throws SQLException {
        return (ObjItemlocRec) ObjItemlocRec.getORADataFactory().create(_ref.getSTRUCT(),
                                                                        _SQL_TYPECODE);
    }

    /**
     * The record is serialised on the REF's own connection, so the caller passes none.
     */
    public void setValue(ObjItemlocRec c) throws SQLException {
        _ref.setValue((STRUCT) c.toDatum(_ref.getJavaSqlConnection()));
    }
}
