// Stand-in for the ADF framework's application module interface (oracle.jbo.ApplicationModule).
package oracle.jbo;

public interface ApplicationModule {
}
