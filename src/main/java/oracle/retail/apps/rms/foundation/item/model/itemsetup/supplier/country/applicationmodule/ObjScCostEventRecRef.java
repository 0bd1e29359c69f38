/*
 * Holds a database REF to an OBJ_SC_COST_EVENT_REC object. Wrappers come from create or cast.
 * getValue loads the referenced object as an ObjScCostEventRec, and setValue stores a record back
 * through the same REF.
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

public class ObjScCostEventRecRef
    implements ORAData, ORADataFactory {
    public static final String _SQL_BASETYPE = "OBJ_SC_COST_EVENT_REC";
    public static final int _SQL_TYPECODE = OracleTypes.REF;

    REF _ref;

    private static final ObjScCostEventRecRef _ObjScCostEventRecRefFactory =
        new ObjScCostEventRecRef();

    public static ORADataFactory getORADataFactory() {
        return _ObjScCostEventRecRefFactory;
    }

    /**
     * Returns the REF as is and ignores c, which is why cast can pass null.
     */
    public Datum toDatum(Connection c) throws SQLException {
        return _ref;
    }

    @Override
    public ORAData create(Datum d, int sqlType) throws SQLException {
        if (d == null)
            return null;
        ObjScCostEventRecRef r = new ObjScCostEventRecRef();
        r._ref = (REF) d;
        return r;
    }

    /**
     * The datum of o must be a REF; anything thrown while getting or wrapping it is rethrown as an
     * SQLException that names o's class.
     */
    public static ObjScCostEventRecRef cast(ORAData o) throws SQLException {
        if (o == null)
            return null;
        try {
            return (ObjScCostEventRecRef) getORADataFactory().create(o.toDatum(null),
                                                                     _SQL_TYPECODE);
        } catch (Exception exn) {
            throw new SQLException("Unable to convert " +
                                   o.getClass().getName() +
                                   " to ObjScCostEventRecRef: " +
                                   exn.toString());
        }
    }

    /**
     * Dereferences with getSTRUCT; the REF type code passed on is ignored by the record's create.
     * Only wrappers made by create hold a REF.
     */
    public ObjScCostEventRec getValue() throws SQLException {
        return (ObjScCostEventRec) ObjScCostEventRec.getORADataFactory().create(_ref.getSTRUCT(),
                                                                                _SQL_TYPECODE);
    }

    /**
     * The record is converted on the REF's connection before it is written to the referenced
     * object.
     */
    public void setValue(ObjScCostEventRec c) throws SQLException {
        _ref.setValue((STRUCT) c.toDatum(_ref.getJavaSqlConnection()));
    }
}
