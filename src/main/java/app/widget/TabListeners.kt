package app.widget

// The "my widgets" tabs use the same bold-title tab listener as the widget tab.
fun tlListen() = VoiceTabListener()
