// Stand-in for the retail UI framework's contextual event payload
// (oracle.retail.apps.framework.publicui.contextualevent.RetailAppsContextualEventPayload): an event
// name and its values by name, among them the UI shell tab of the producer.
package oracle.retail.apps.framework.publicui.contextualevent;

import java.util.Map;

import javax.faces.component.UIComponent;

public class RetailAppsContextualEventPayload {
    public static final String TAB_IDENTIFIER = "rafContentTabIdentifier";
    private final Map<String, Object> valueMap;
    private final String eventName;

    public RetailAppsContextualEventPayload(Map<String, Object> valueMap, String eventName) {
        this.valueMap = valueMap;
        this.eventName = eventName;
    }

    public Map<String, Object> getValueMap() {
        return valueMap;
    }

    public String getEventName() {
        return eventName;
    }

    /** True when the consumer component carries the producer's tab identifier. */
    public boolean isConsumerOnSameUiShellTabAsEventProducer(UIComponent consumer) {
        Object tab = valueMap.get(TAB_IDENTIFIER);
        return tab != null && tab.equals(consumer.getAttributes().get(TAB_IDENTIFIER));
    }
}
