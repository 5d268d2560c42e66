package app.widget;

// String building in the manner of Kotlin string templates.
public final class StringConcat {
    public static StringBuilder builder(String first) {
        return new StringBuilder(first);
    }

    public static String concat(String prefix, StringBuilder builder, String last) {
        return prefix + builder.append(last);
    }
}
