// Stand-in for the JDBC client's oracle.sql.ArrayDescriptor: a collection type's name and the name
// of its element type.
package oracle.sql;

public class ArrayDescriptor {
    private final String name;
    private final String baseName;

    public ArrayDescriptor(String name, String baseName) {
        this.name = name;
        this.baseName = baseName;
    }

    public String getName() {
        return name;
    }

    public String getBaseName() {
        return baseName;
    }
}
