package oracle.retail.apps.rms.common.model.cfas.bean;

/**
 * Keys of the entity whose custom flex attributes are shown.
 */
public class CfasEntityKeys {
}
