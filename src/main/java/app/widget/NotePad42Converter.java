package app.widget;

// The 4x2 notepad card has the same views as the 2x2 one.
public final class NotePad42Converter extends NotePad22Converter {
}
