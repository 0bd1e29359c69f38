// Stand-in for the ADF Faces context (oracle.adf.view.rich.context.AdfFacesContext): the page flow
// scope and the components to render again (partial targets) of the current faces request.
package oracle.adf.view.rich.context;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

public class AdfFacesContext {
    private final Map<String, Object> pageFlowScope = new HashMap<>();
    private final Set<UIComponent> partialTargets = new LinkedHashSet<>();

    public static AdfFacesContext getCurrentInstance() {
        return getInstance(FacesContext.getCurrentInstance());
    }

    public static AdfFacesContext getInstance(FacesContext context) {
        return (AdfFacesContext) context.getAttributes()
                .computeIfAbsent(AdfFacesContext.class.getName(), k -> new AdfFacesContext());
    }

    public Map<String, Object> getPageFlowScope() {
        return pageFlowScope;
    }

    public void addPartialTarget(UIComponent component) {
        partialTargets.add(component);
    }

    public Set<UIComponent> getPartialTargets() {
        return partialTargets;
    }
}
