package oracle.retail.apps.rms.foundation.item.model.induction.issues.item.common;

import java.math.BigDecimal;

import oracle.jbo.ViewObject;

/**
 * View Interface for the business entity ItemErrorListVO.
 */
public interface ItemErrorListVO extends ViewObject
{
    void executeViewCriteria(BigDecimal matchEl);
}
