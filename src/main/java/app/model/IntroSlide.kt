package app.model

/**
 * One page of the welcome slider: IntroActivity builds it from a welcome entry (title, text and
 * image path in the saved language), IntroSliderAdapter shows title, message and imageUrl.
 */
class IntroSlide(val title: String, text: String, image: String) {
    val message: String = text
    val imageUrl: String = image
}
