/*
 * Declares the operations that the client proxy forwards and the server-side view object
 * implements: running a query by a named view criteria and item number, setting the pack number
 * bind value, and filtering component lookups by department, class, subclass and four string
 * flags.
 */
package oracle.retail.apps.rms.foundation.item.model.itemsetup.pack.itemdetail.view.common;

import java.math.BigDecimal;

import oracle.jbo.ViewObject;

/**
 * View Interface for the business entity MaintainPackItemDtlByCompHeadVO.
 */
public interface MaintainPackItemDtlByCompHeadVO extends ViewObject
{
  void queryItem(String viewcriteria, String itemno);
  void setbindPackNo(String value);
  void setLookupCompFilter(BigDecimal dept, BigDecimal pclass, 
                           BigDecimal subcls, String sellable,
                           String orderable, String catchWeight,
                         String simplePack);
}
