// Stand-in for the JDBC client's oracle.sql.REF: a reference to a stored object, holding the
// referenced STRUCT and the connection it came from.
package oracle.sql;

import java.sql.Connection;

public class REF extends Datum {
    private STRUCT value;
    private final Connection connection;

    public REF(STRUCT value, Connection connection) {
        this.value = value;
        this.connection = connection;
    }

    public STRUCT getSTRUCT() {
        return value;
    }

    public void setValue(STRUCT value) {
        this.value = value;
    }

    public Connection getJavaSqlConnection() {
        return connection;
    }
}
