// Stand-in for the JDBC client's oracle.sql.Datum: the common base of the SQL values below.
package oracle.sql;

public abstract class Datum {
}
