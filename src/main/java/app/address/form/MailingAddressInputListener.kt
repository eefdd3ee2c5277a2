/*
 * On each text change, reruns validation of the mailing-address input and refreshes the fragment's
 * submit button.
 */
package app.address.form

class MailingAddressInputListener(
    private val fragment: MailingAddressFragment
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        fragment.binding.mailingAddressInputLayout.validate(false)
        fragment.updateSubmitButton()
    }
}
