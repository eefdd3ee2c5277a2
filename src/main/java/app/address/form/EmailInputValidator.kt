package app.address.form

class EmailInputValidator(private val fragment: ContactInfoFragment) : (String) -> Unit {
    override fun invoke(value: String) {
        val invalid = !value.matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}".toRegex())
        fragment.binding.emailInputLayout.validate(invalid)
        fragment.updateSubmitButton()
    }
}
