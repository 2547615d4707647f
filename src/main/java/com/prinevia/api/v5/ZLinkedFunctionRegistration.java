/*
 * Deprecated holder that pairs a label with a ZLinkedFunction. It can be tied to a
 * ZLinkedFunctionRegistrationV2 through the public registrationV2 field, which deregister
 * unregisters.
 */
package com.prinevia.api.v5;

@Deprecated
public class ZLinkedFunctionRegistration {

    private final String label;
    private ZLinkedFunction function;
    public ZLinkedFunctionRegistrationV2 registrationV2;

    public ZLinkedFunctionRegistration(String label, ZLinkedFunction function) {
        this.label = label;
        this.function = function;
    }

    /**
     * After the first call function is null, so later calls return early and the V2 unregister
     * goes out at most once through this path.
     */
    public void deregister() {
        if (function == null)
            return;

        if (registrationV2 != null) {
            ZLinkedFunctionRegistrationV2.unregister(registrationV2);
        }

        function = null;
    }

    public String getLabel() {
        return label;
    }

    public ZLinkedFunction getLinkedFunction() {
        return function;
    }
}
