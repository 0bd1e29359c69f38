/*
 * Maps OBJ_ELC_COST_EVENT_REC between the database and Java through a MutableStruct of five
 * positional attributes whose type codes are in _sqlType. The static instance is the
 * ORADataFactory that ObjElcCostEventTbl passes for its elements. create builds a new wrapper
 * around a fetched STRUCT.
 */
package oracle.retail.apps.rms.foundation.item.model.masschange.itemindicator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleTypes;
import oracle.jpub.runtime.MutableStruct;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;

/**
 * Java view of OBJ_ELC_COST_EVENT_REC, one expense row of an item/supplier: item, supplier,
 * expense sequence, component id and component rate, in that order.
 */
public class ObjElcCostEventRec
    implements ORAData, ORADataFactory {
    public static final String _SQL_NAME = "OBJ_ELC_COST_EVENT_REC";
    public static final int _SQL_TYPECODE = OracleTypes.STRUCT;

    protected MutableStruct _struct;

    /**
     * Type codes by position: a string, two numbers, a string, then a number.
     */
    protected static int[] _sqlType =
    { OracleTypes.VARCHAR, OracleTypes.NUMERIC, OracleTypes.NUMERIC, OracleTypes.VARCHAR, OracleTypes.NUMERIC };
    /**
     * All five entries are null since no attribute is a nested object type.
     */
    protected static ORADataFactory[] _factory = new ORADataFactory[5];
    protected static final ObjElcCostEventRec _ObjElcCostEventRecFactory =
        new ObjElcCostEventRec();

    public static ORADataFactory getORADataFactory() {
        return _ObjElcCostEventRecFactory;
    }

    /* constructor */
    public ObjElcCostEventRec() {
        // A fresh record holds five null attributes.
        this._struct = new MutableStruct(new Object[5], _sqlType, _factory);
    }

    public Datum toDatum(Connection c) throws SQLException {
        return _struct.toDatum(c, _SQL_NAME);
    }

    @Override
    public ORAData create(Datum d, int sqlType) throws SQLException {
        // A SQL NULL object maps to a null Java reference.
        if (d == null)
            return null;
        ObjElcCostEventRec o = new ObjElcCostEventRec();
        o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
        return o;
    }
}
