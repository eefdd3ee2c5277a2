package app.model

/**
 * One intro page, in the saved language: title, text and the image path (IntroActivity builds them,
 * IntroSliderAdapter shows them).
 */
data class IntroSlide(val title: String, val text: String, val image: String)
