/*
 * Supplies SecurityCheckViewModel, built with a new SecurityCheckRepository, for that class or any
 * supertype of it, and throws IllegalArgumentException for any other class.
 */
package app.scenes.securitycheck.viewmodel

import app.security.SecurityCheckRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import support.text.StringDecoder

class SecurityCheckViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SecurityCheckViewModel::class.java)) {
            // Safe to cast because the check above proves T is a supertype.
            @Suppress("UNCHECKED_CAST")
            return SecurityCheckViewModel(SecurityCheckRepository()) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 132))
    }
}
