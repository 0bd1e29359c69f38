// Stand-in for the ADF framework's logger (oracle.adf.share.logging.ADFLogger): a thin layer over
// java.util.logging, with only the members this code calls.
package oracle.adf.share.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ADFLogger {
    private final Logger logger;

    private ADFLogger(Logger logger) {
        this.logger = logger;
    }

    public static ADFLogger createADFLogger(Class<?> owner) {
        return new ADFLogger(Logger.getLogger(owner.getName()));
    }

    public void entering(String sourceClass, String sourceMethod) {
        logger.entering(sourceClass, sourceMethod);
    }

    public void entering(String sourceClass, String sourceMethod, Object[] params) {
        logger.entering(sourceClass, sourceMethod, params);
    }

    public void exiting(String sourceClass, String sourceMethod) {
        logger.exiting(sourceClass, sourceMethod);
    }

    public boolean isFine() {
        return logger.isLoggable(Level.FINE);
    }

    public void fine(String msg) {
        logger.fine(msg);
    }

    public void finer(String msg) {
        logger.finer(msg);
    }

    public void info(String msg) {
        logger.info(msg);
    }

    public void severe(String msg, Throwable thrown) {
        logger.log(Level.SEVERE, msg, thrown);
    }
}
