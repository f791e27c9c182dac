// Stand-in for PermissionsDispatcher 3.x (not served): the pending request handed to a rationale.
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
