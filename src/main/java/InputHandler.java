/** Receives what is typed in the chat input bar. */
public interface InputHandler {
    void onSubmit(String text, String context);

    void onCancel();
}
