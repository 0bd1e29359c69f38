// Stand-in for the JDBC client's oracle.jdbc.OracleCallableStatement: a call of a stored function
// `BEGIN :1 := PKG.FUNC(:2, ...); END;` that keeps its IN values and OUT registrations, runs the
// function in the database stand-in and then serves the OUT values.
package oracle.jdbc;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import database.StoredFunctions;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

public class OracleCallableStatement {
    private static final Pattern CALL =
        Pattern.compile("\\s*BEGIN\\s+:1\\s*:=\\s*\"?(\\w+)\"?\\.(\\w+)\\s*\\(([^)]*)\\)\\s*;\\s*END;\\s*");
    private final Connection connection;
    private final String name;
    private final Object[] values;
    private final Map<Integer, Integer> outTypes = new HashMap<>();

    public OracleCallableStatement(Connection connection, String sql) throws SQLException {
        Matcher m = CALL.matcher(sql);
        // Only a single stored-function call of this exact form is accepted here, and any other
        // SQL throws; the real driver prepares any SQL or PL/SQL call text.
        if (!m.matches())
            throw new SQLException("Not a stored function call: " + sql);
        this.connection = connection;
        this.name = m.group(1) + "." + m.group(2);
        this.values = new Object[(int) Pattern.compile(":\\d+").matcher(m.group(3)).results().count() + 2];
    }

    public void registerOutParameter(int i, int sqlType) {
        outTypes.put(i, sqlType);
    }

    public void registerOutParameter(int i, int sqlType, String typeName) {
        // This stub ignores the type name; the real driver uses it to name the user-defined type
        // of a STRUCT, ARRAY or REF OUT parameter.
        outTypes.put(i, sqlType);
    }

    public void setString(int i, String v) {
        values[i] = v;
    }

    public void setBigDecimal(int i, BigDecimal v) {
        values[i] = v;
    }

    /** A typed SQL NULL. */
    public void setNull(int i, int sqlType, String typeName) {
        values[i] = null;
    }

    public void setORAData(int i, ORAData v) throws SQLException {
        values[i] = v.toDatum(connection);
    }

    /** Runs the function; the arguments are values[2..], its result lands in values[1]. */
    public void execute() throws SQLException {
        try {
            StoredFunctions.call(connection, name, values);
        } catch (RuntimeException e) {
            throw new SQLException("Call of " + name + " failed: " + e, e);
        }
    }

    private Object out(int i) throws SQLException {
        if (!outTypes.containsKey(i))
            throw new SQLException("Parameter " + i + " is not registered as OUT");
        return values[i];
    }

    public BigDecimal getBigDecimal(int i) throws SQLException {
        return (BigDecimal) out(i);
    }

    public String getString(int i) throws SQLException {
        return (String) out(i);
    }

    public ORAData getORAData(int i, ORADataFactory factory) throws SQLException {
        return factory.create((Datum) out(i), outTypes.get(i));
    }
}
