package bridge;

/** Stand-in for the QQ Open SDK's JavaScript bridge of its web dialogs (not served): the login page calls nothing on it here. */
public class ScriptBridge {
}
