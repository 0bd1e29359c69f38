// Stand-in for the ADF Faces region component (oracle.adf.view.rich.component.rich.fragment.RichRegion):
// refresh renders the region again in this request.
package oracle.adf.view.rich.component.rich.fragment;

import javax.faces.component.UIComponentBase;
import javax.faces.context.FacesContext;

import oracle.adf.view.rich.context.AdfFacesContext;

public class RichRegion extends UIComponentBase {
    @Override
    public String getFamily() {
        return "oracle.adf.RichRegion";
    }

    public void refresh(FacesContext context) {
        AdfFacesContext.getInstance(context).addPartialTarget(this);
    }
}
