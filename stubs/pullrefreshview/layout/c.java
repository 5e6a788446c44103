package pullrefreshview.layout;

/**
 * The obfuscated name under which part of the code names OnRefreshListener.
 */
public interface c extends OnRefreshListener {
}
