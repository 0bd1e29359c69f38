// Stand-in for the database server's schema: creates the tables of schema.sql on a connection.
package database;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

public class Schema {
    public static void create(Connection c) throws SQLException {
        String ddl;
        try (InputStream in = Schema.class.getResourceAsStream("/database/schema.sql")) {
            ddl = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new SQLException("Cannot read schema.sql", e);
        }
        try (Statement s = c.createStatement()) {
            for (String sql : ddl.replaceAll("(?m)^--.*$", "").split(";"))
                if (!sql.isBlank())
                    s.execute(sql);
        }
    }
}
