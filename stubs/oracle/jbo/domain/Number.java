// Stand-in for the ADF framework's NUMBER domain (oracle.jbo.domain.Number): a decimal value.
package oracle.jbo.domain;

import java.math.BigDecimal;

public class Number {
    private final BigDecimal value;

    public Number(int value) {
        this.value = BigDecimal.valueOf(value);
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
