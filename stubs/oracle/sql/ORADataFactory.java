// Stand-in for the JDBC client's oracle.sql.ORADataFactory: builds a Java object from a SQL datum.
package oracle.sql;

import java.sql.SQLException;

public interface ORADataFactory {
    ORAData create(Datum d, int sqlType) throws SQLException;
}
