/*
 * Maps the collection type to Java as a MutableArray whose struct elements are built by
 * ObjElcCostEventRec's shared factory. The static instance is the factory for the collection
 * itself. create wraps a fetched ARRAY, and toDatum converts the elements back for the given
 * connection.
 */
package oracle.retail.apps.rms.foundation.item.model.masschange.itemindicator;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleTypes;
import oracle.jpub.runtime.MutableArray;
import oracle.sql.ARRAY;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

/**
 * Java view of the collection type OBJ_ELC_COST_EVENT_TBL, which holds OBJ_ELC_COST_EVENT_REC
 * elements.
 */
public class ObjElcCostEventTbl
    implements ORAData, ORADataFactory {
    public static final String _SQL_NAME = "OBJ_ELC_COST_EVENT_TBL";
    public static final int _SQL_TYPECODE = OracleTypes.ARRAY;

    MutableArray _array;

    private static final ObjElcCostEventTbl _ObjElcCostEventTblFactory =
        new ObjElcCostEventTbl();

    public static ORADataFactory getORADataFactory() {
        return _ObjElcCostEventTblFactory;
    }

    /* constructor */
    public ObjElcCostEventTbl() {
        // Starts with no element array; the element factory is passed so that each element reads
        // back as an ObjElcCostEventRec.
        _array = new MutableArray(OracleTypes.STRUCT, (ObjElcCostEventRec[]) null,
                                  ObjElcCostEventRec.getORADataFactory());
    }

    public Datum toDatum(Connection c) throws SQLException {
        return _array.toDatum(c, _SQL_NAME);
    }

    @Override
    public ORAData create(Datum d, int sqlType) throws SQLException {
        // A null datum gives a null collection wrapper, not an empty one.
        if (d == null)
            return null;
        ObjElcCostEventTbl a = new ObjElcCostEventTbl();
        a._array = new MutableArray(OracleTypes.STRUCT, (ARRAY) d,
                                    ObjElcCostEventRec.getORADataFactory());
        return a;
    }
}
