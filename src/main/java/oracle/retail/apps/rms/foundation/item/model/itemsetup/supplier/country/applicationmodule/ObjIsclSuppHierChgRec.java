/*
 * Maps one row of the SQL object type OBJ_ISCL_SUPP_HIER_CHG_REC to a Java object with ten
 * attributes: item, supplier, origin country, location, then three old and three new supplier
 * hierarchy levels. All values live in a MutableStruct, and each getter or setter reads or writes
 * one attribute at a fixed index. A record is filled either by the constructors, which start from
 * an empty struct and call the setters, or by create, which wraps a STRUCT read from the database.
 * toDatum turns the current values back into a STRUCT of the named type on a given connection.
 */
package oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.country.applicationmodule;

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
 * The class is both value holder and factory: the static instance returned by getORADataFactory is
 * only used to call create, which returns new records.
 */
public class ObjIsclSuppHierChgRec
    implements ORAData, ORADataFactory {
    public static final String _SQL_NAME = "OBJ_ISCL_SUPP_HIER_CHG_REC";
    public static final int _SQL_TYPECODE = OracleTypes.STRUCT;

    protected MutableStruct _struct;

    /**
     * One JDBC type code per attribute, in the SQL type's attribute order: VARCHAR for a String
     * and NUMERIC for a BigDecimal. The indexes 0 to 9 used by the accessors below depend on this
     * order.
     */
    protected static int[] _sqlType =
    { OracleTypes.VARCHAR, OracleTypes.NUMERIC, OracleTypes.VARCHAR, OracleTypes.NUMERIC, OracleTypes.VARCHAR,
      OracleTypes.VARCHAR, OracleTypes.VARCHAR, OracleTypes.VARCHAR, OracleTypes.VARCHAR, OracleTypes.VARCHAR };
    /**
     * One factory slot per attribute, all left null because every attribute is a plain VARCHAR or
     * NUMERIC value rather than a nested object type; the length 10 matches _sqlType.
     */
    protected static ORADataFactory[] _factory = new ORADataFactory[10];
    protected static final ObjIsclSuppHierChgRec _ObjIsclSuppHierChgRecFactory =
        new ObjIsclSuppHierChgRec();

    public static ORADataFactory getORADataFactory() {
        return _ObjIsclSuppHierChgRecFactory;
    }

    /* constructor */
    public ObjIsclSuppHierChgRec() {
        this._init_struct(true);
    }

    /* constructor */
    public ObjIsclSuppHierChgRec(String item, BigDecimal supplier, String originCountryId,
                                 BigDecimal location, String oldSuppHierLvl1,
                                 String oldSuppHierLvl2, String oldSuppHierLvl3,
                                 String newSuppHierLvl1, String newSuppHierLvl2,
                                 String newSuppHierLvl3) throws SQLException {
        // The struct is built first because every setter writes into _struct; the setters then
        // fill indexes 0 to 9 in order, and any SQLException they raise leaves the constructor.
        this._init_struct(true);
        setItem(item);
        setSupplier(supplier);
        setOriginCountryId(originCountryId);
        setLocation(location);
        setOldSuppHierLvl1(oldSuppHierLvl1);
        setOldSuppHierLvl2(oldSuppHierLvl2);
        setOldSuppHierLvl3(oldSuppHierLvl3);
        setNewSuppHierLvl1(newSuppHierLvl1);
        setNewSuppHierLvl2(newSuppHierLvl2);
        setNewSuppHierLvl3(newSuppHierLvl3);
    }

    /**
     * With init false no struct is made and _struct stays null until create assigns one; both
     * constructors pass true, and the accessors need _struct set.
     */
    protected void _init_struct(boolean init) {
        if (init)
            this._struct = new MutableStruct(new Object[10], _sqlType, _factory);
    }

    /**
     * The type name is sent without a schema prefix, unlike the table class, and c is used to
     * build the STRUCT.
     */
    public Datum toDatum(Connection c) throws SQLException {
        return _struct.toDatum(c, _SQL_NAME);
    }

    @Override
    public ORAData create(Datum d, int sqlType) throws SQLException {
        return create(null, d, sqlType);
    }

    /**
     * A null datum gives null, so SQL NULL maps to a null reference. With o null a new record is
     * made, so the static factory instance is never filled; otherwise o's struct is replaced. d
     * must be a STRUCT or the cast throws ClassCastException.
     */
    protected ORAData create(ObjIsclSuppHierChgRec o, Datum d, int sqlType) throws SQLException {
        if (d == null)
            return null;
        if (o == null)
            o = new ObjIsclSuppHierChgRec();
        o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
        return o;
    }

    /**
     * Each getter casts the value at its index to the type _sqlType gives there: Strings at 0, 2
     * and 4 to 9, BigDecimals at 1 and 3. Changing an index without changing _sqlType reads the
     * wrong field or throws ClassCastException.
     */
    public String getItem() throws SQLException {
        return (String) _struct.getAttribute(0);
    }

    public void setItem(String item) throws SQLException {
        _struct.setAttribute(0, item);
    }

    public BigDecimal getSupplier() throws SQLException {
        return (BigDecimal) _struct.getAttribute(1);
    }

    public void setSupplier(BigDecimal supplier) throws SQLException {
        _struct.setAttribute(1, supplier);
    }

    public String getOriginCountryId() throws SQLException {
        return (String) _struct.getAttribute(2);
    }

    public void setOriginCountryId(String originCountryId) throws SQLException {
        _struct.setAttribute(2, originCountryId);
    }

    public BigDecimal getLocation() throws SQLException {
        return (BigDecimal) _struct.getAttribute(3);
    }

    public void setLocation(BigDecimal location) throws SQLException {
        _struct.setAttribute(3, location);
    }

    public String getOldSuppHierLvl1() throws SQLException {
        return (String) _struct.getAttribute(4);
    }

    public void setOldSuppHierLvl1(String oldSuppHierLvl1) throws SQLException {
        _struct.setAttribute(4, oldSuppHierLvl1);
    }

    public String getOldSuppHierLvl2() throws SQLException {
        return (String) _struct.getAttribute(5);
    }

    public void setOldSuppHierLvl2(String oldSuppHierLvl2) throws SQLException {
        _struct.setAttribute(5, oldSuppHierLvl2);
    }

    public String getOldSuppHierLvl3() throws SQLException {
        return (String) _struct.getAttribute(6);
    }

    public void setOldSuppHierLvl3(String oldSuppHierLvl3) throws SQLException {
        _struct.setAttribute(6, oldSuppHierLvl3);
    }

    public String getNewSuppHierLvl1() throws SQLException {
        return (String) _struct.getAttribute(7);
    }

    public void setNewSuppHierLvl1(String newSuppHierLvl1) throws SQLException {
        _struct.setAttribute(7, newSuppHierLvl1);
    }

    public String getNewSuppHierLvl2() throws SQLException {
        return (String) _struct.getAttribute(8);
    }

    public void setNewSuppHierLvl2(String newSuppHierLvl2) throws SQLException {
        _struct.setAttribute(8, newSuppHierLvl2);
    }

    public String getNewSuppHierLvl3() throws SQLException {
        return (String) _struct.getAttribute(9);
    }

    public void setNewSuppHierLvl3(String newSuppHierLvl3) throws SQLException {
        _struct.setAttribute(9, newSuppHierLvl3);
    }
}
