// Stand-in for the JDBC client's oracle.jdbc.OracleTypes: the SQL type codes this code names.
package oracle.jdbc;

import java.sql.Types;

public class OracleTypes {
    public static final int NUMERIC = Types.NUMERIC;
    public static final int VARCHAR = Types.VARCHAR;
    public static final int STRUCT = Types.STRUCT;
    public static final int ARRAY = Types.ARRAY;
    public static final int REF = Types.REF;
}
