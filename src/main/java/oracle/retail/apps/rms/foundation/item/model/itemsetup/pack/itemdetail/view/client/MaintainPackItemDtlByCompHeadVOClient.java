/*
 * Client-side proxy for a view object: each method does no work locally and instead forwards one
 * call to the server-side view object through the application module proxy's
 * riInvokeExportedMethod. Each call passes this usage, the exported method's name, the parameter
 * type names as strings and the argument values, so the remote side can find the matching method
 * and invoke it.
 */
package oracle.retail.apps.rms.foundation.item.model.itemsetup.pack.itemdetail.view.client;

import java.math.BigDecimal;

import oracle.jbo.client.remote.ViewUsageImpl;
import oracle.retail.apps.rms.foundation.item.model.itemsetup.pack.itemdetail.view.common.MaintainPackItemDtlByCompHeadVO;

/**
 * Client representation of the MaintainPackItemDtlByCompHeadVO view object.
 */
 public class MaintainPackItemDtlByCompHeadVOClient extends ViewUsageImpl implements MaintainPackItemDtlByCompHeadVO
{
    /**
     * Creates a MaintainPackItemDtlByCompHeadVOClient object.
     */
    public MaintainPackItemDtlByCompHeadVOClient()
    {
    }

    /**
     * Invokes the exported queryItem method on the server-side view object.
     */
    public void queryItem(String viewcriteria, String itemno)
    {
      // The type-name array must list the server method's parameter types in order, because the
      // name plus these types identify which exported method runs.
      getApplicationModuleProxy().riInvokeExportedMethod(this, "queryItem",
                                                         new String[] {"java.lang.String", "java.lang.String"},
                                                         new Object[] {viewcriteria, itemno});
    }

    public void setbindPackNo(String value)
    {
      // The single value is sent as given, including null, for the server to apply as the pack
      // number bind value.
      getApplicationModuleProxy().riInvokeExportedMethod(this, "setbindPackNo",
                                                         new String[] {"java.lang.String"}, new Object[] {value});
    }

    public void setLookupCompFilter(BigDecimal dept, BigDecimal pClass, BigDecimal subClass, String sellable,
                                    String orderable, String catchWeight, String simplePack)
    {
      // The seven type names pair by position with the seven arguments, dept first and simplePack
      // last, so reordering either array breaks the match.
      getApplicationModuleProxy().riInvokeExportedMethod(this, "setLookupCompFilter",
                                                         new String[] {"java.math.BigDecimal", "java.math.BigDecimal",
                                                                       "java.math.BigDecimal", "java.lang.String", "java.lang.String",
                                                                       "java.lang.String", "java.lang.String"},
                                                         new Object[] {dept, pClass, subClass, sellable,
                                                                       orderable, catchWeight, simplePack});
    }
}
