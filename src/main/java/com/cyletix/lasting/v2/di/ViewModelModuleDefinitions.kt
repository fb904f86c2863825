/*
 * Registers a factory for each screen's view model on a Koin Module. Each private function adds
 * exactly one viewModel definition to the module it is given, and ViewModelModuleDefinitions calls
 * all of them on one module. Most definitions build their view model inline and fill every
 * constructor argument with get(). The rest hand a named definition value, such as
 * CreateAccountViewModelDefinition, to viewModel instead. The get() calls run only when a view
 * model is requested, not at registration, so a missing binding surfaces then and not at app
 * start.
 */
package com.cyletix.lasting.v2.di

import com.cyletix.lasting.v2.scenes.code.vm.OrganisationCodeViewModel
import com.cyletix.lasting.v2.scenes.login.vm.CreateAccountViewModel
import com.cyletix.lasting.v2.scenes.login.vm.ForgotPasswordViewModel
import com.cyletix.lasting.v2.scenes.login.vm.LoginViewModel
import com.cyletix.lasting.v2.scenes.main.home.vm.HomeViewModel
import com.cyletix.lasting.v2.scenes.main.library.vm.LibraryViewModel
import com.cyletix.lasting.v2.scenes.main.library.vm.RemindersViewModel
import com.cyletix.lasting.v2.scenes.main.library.vm.SeriesListViewModel
import com.cyletix.lasting.v2.scenes.main.profile.vm.KeyConceptListViewModel
import com.cyletix.lasting.v2.scenes.main.profile.vm.KeyConceptViewModel
import com.cyletix.lasting.v2.scenes.main.profile.vm.ProfileNamesViewModel
import com.cyletix.lasting.v2.scenes.main.profile.vm.ProfileViewModel
import com.cyletix.lasting.v2.scenes.onboarding.vm.OnboardingIntroViewModel
import com.cyletix.lasting.v2.scenes.onboarding.vm.OnboardingWebRecommendationsViewModel
import com.cyletix.lasting.v2.scenes.onboarding.vm.OnboardingWebViewModel
import com.cyletix.lasting.v2.scenes.onboarding.vm.OnboardingWebWelcomeViewModel
import com.cyletix.lasting.v2.scenes.onboarding.vm.OnboardingWebWorkshopsViewModel
import com.cyletix.lasting.v2.scenes.onboarding.vm.OnboardingWelcomeViewModel
import com.cyletix.lasting.v2.scenes.onboarding.vm.WelcomeViewModel
import com.cyletix.lasting.v2.scenes.premium.vm.PremiumViewModel
import com.cyletix.lasting.v2.scenes.series.vm.SeriesDetailViewModel
import com.cyletix.lasting.v2.scenes.session.vm.SessionIntroViewModel
import com.cyletix.lasting.v2.scenes.splash.vm.SplashViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

@Suppress("ktlint:standard:function-naming")
private fun ViewModelModule_SplashViewModelDefinition(module: Module) {
    module
        .viewModel {
            SplashViewModel(get(), get(), get(), get(), get())
        }
}

@Suppress("ktlint:standard:function-naming")
private fun ViewModelModule_CreateAccountViewModelDefinition(module: Module) {
    // Unlike the inline lambdas, this passes a prebuilt definition value, so how
    // CreateAccountViewModel's arguments are resolved is decided by that value and not by this
    // function.
    module
        .viewModel(definition = CreateAccountViewModelDefinition)
}

@Suppress("ktlint:standard:function-naming")
private fun ViewModelModule_LoginViewModelDefinition(module: Module) {
    module
        .viewModel {
            // Six positional get() calls, one per LoginViewModel constructor parameter. Adding or
            // removing a constructor parameter means changing this count, or compilation fails
            // here.
            LoginViewModel(get(), get(), get(), get(), get(), get())
        }
}

@Suppress("ktlint:standard:function-naming")
private fun ViewModelModule_OrganisationCodeViewModelDefinition(module: Module) {
    module
        .viewModel {
            OrganisationCodeViewModel(get(), get(), get(), get(), get())
        }
}

@Suppress("ktlint:standard:function-naming")
private fun ViewModelModule_ForgotPasswordViewModelDefinition(module: Module) {
    module
        .viewModel {
            ForgotPasswordViewModel(get(), get(), get())
        }
}

@Suppress("ktlint:standard:function-naming")
private fun ViewModelModule_WelcomeViewModelDefinition(module: Module) {
    module
        .viewModel {
            WelcomeViewModel(get(), get(), get(), get())
        }
}

@Suppress("ktlint:standard:function-naming")
private fun ViewModelModule_OnboardingIntroViewModelDefinition(module: Module) {
    module
        .viewModel {
            OnboardingIntroViewModel(get(), get(), get(), get(), get(), get())
        }
}

@Suppress("ktlint:standard:function-naming")
private fun ViewModelModule_OnboardingWelcomeViewModelDefinition(module: Module) {
    module
        .viewModel {
            OnboardingWelcomeViewModel(get(), get(), get(), get(), get())
        }
}

@Suppress("ktlint:standard:function-naming")
private fun ViewModelModule_PremiumViewModelDefinition(module: Module) {
    module
        .viewModel {
            // PremiumViewModel needs seven bindings. If two parameters share a type, both get()
            // calls return whatever single binding exists for that type, since no qualifier is
            // given.
            PremiumViewModel(get(), get(), get(), get(), get(), get(), get())
        }
}

@Suppress("ktlint:standard:function-naming")
private fun ViewModelModule_HomeViewModelDefinition(module: Module) {
    module
        .viewModel {
            // HomeViewModel takes two dependencies, the fewest of any inline definition here.
            HomeViewModel(get(), get())
        }
}

@Suppress("ktlint:standard:function-naming")
private fun ViewModelModule_ProfileViewModelDefinition(module: Module) {
    module
        .viewModel {
            ProfileViewModel(get(), get(), get(), get())
        }
}

@Suppress("ktlint:standard:function-naming")
private fun ViewModelModule_ProfileNamesViewModelDefinition(module: Module) {
    module
        .viewModel {
            ProfileNamesViewModel(get(), get(), get(), get())
        }
}

@Suppress("ktlint:standard:function-naming")
private fun ViewModelModule_KeyConceptListViewModelDefinition(module: Module) {
    module
        .viewModel {
            KeyConceptListViewModel(get(), get(), get(), get())
        }
}

@Suppress("ktlint:standard:function-naming")
private fun ViewModelModule_KeyConceptViewModelDefinition(module: Module) {
    module
        .viewModel {
            KeyConceptViewModel(get(), get(), get())
        }
}

@Suppress("ktlint:standard:function-naming")
private fun ViewModelModule_LibraryViewModelDefinition(module: Module) {
    module
        .viewModel {
            LibraryViewModel(get(), get(), get(), get())
        }
}

@Suppress("ktlint:standard:function-naming")
private fun ViewModelModule_SeriesListViewModelDefinition(module: Module) {
    module
        .viewModel {
            SeriesListViewModel(get(), get(), get())
        }
}

@Suppress("ktlint:standard:function-naming")
private fun ViewModelModule_SeriesDetailViewModelDefinition(module: Module) {
    module
        .viewModel {
            // With ten positional get() calls, this is the largest constructor registered here.
            // The arguments are matched by parameter type, not by name. Reordering the
            // constructor's parameters compiles unchanged only if the types still resolve, so a
            // parameter type with no binding fails only when the series detail screen asks for its
            // view model.
            SeriesDetailViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
}

@Suppress("ktlint:standard:function-naming")
private fun ViewModelModule_RemindersViewModelDefinition(module: Module) {
    // RemindersViewModel is registered through a named definition value, the same way as the
    // session intro and web onboarding view models below.
    module
        .viewModel(definition = RemindersViewModelDefinition)
}

@Suppress("ktlint:standard:function-naming")
private fun ViewModelModule_SessionIntroViewModelDefinition(module: Module) {
    module
        .viewModel(definition = SessionIntroViewModelDefinition)
}

@Suppress("ktlint:standard:function-naming")
private fun ViewModelModule_OnboardingWebViewModelDefinition(module: Module) {
    module
        .viewModel(definition = OnboardingWebViewModelDefinition)
}

@Suppress("ktlint:standard:function-naming")
private fun ViewModelModule_OnboardingWebWelcomeViewModelDefinition(module: Module) {
    module
        .viewModel(definition = OnboardingWebWelcomeViewModelDefinition)
}

@Suppress("ktlint:standard:function-naming")
private fun ViewModelModule_OnboardingWebRecommendationsViewModelDefinition(module: Module) {
    module
        .viewModel(definition = OnboardingWebRecommendationsViewModelDefinition)
}

@Suppress("ktlint:standard:function-naming")
private fun ViewModelModule_OnboardingWebWorkshopsViewModelDefinition(module: Module) {
    module
        .viewModel(definition = OnboardingWebWorkshopsViewModelDefinition)
}

// Registers every screen's view model as a Koin view model factory, in a fixed order.
internal object ViewModelModuleDefinitions : Function1<Module, Unit> {
    /**
     * Because the object implements Function1<Module, Unit>, it can be passed wherever a Module.()
     * -> Unit declaration is expected. The receiver then arrives here as _module. Every call below
     * mutates that same module. The call order only sets the order of registration. It does not
     * affect how arguments are resolved, since each get() runs later, when a view model is
     * created.
     */
    override operator fun invoke(_module: Module) {
        ViewModelModule_SplashViewModelDefinition(_module)
        ViewModelModule_CreateAccountViewModelDefinition(_module)
        ViewModelModule_LoginViewModelDefinition(_module)
        ViewModelModule_OrganisationCodeViewModelDefinition(_module)
        ViewModelModule_ForgotPasswordViewModelDefinition(_module)
        ViewModelModule_WelcomeViewModelDefinition(_module)
        ViewModelModule_OnboardingIntroViewModelDefinition(_module)
        ViewModelModule_OnboardingWelcomeViewModelDefinition(_module)
        ViewModelModule_PremiumViewModelDefinition(_module)
        ViewModelModule_HomeViewModelDefinition(_module)
        ViewModelModule_ProfileViewModelDefinition(_module)
        ViewModelModule_ProfileNamesViewModelDefinition(_module)
        ViewModelModule_KeyConceptListViewModelDefinition(_module)
        ViewModelModule_KeyConceptViewModelDefinition(_module)
        ViewModelModule_LibraryViewModelDefinition(_module)
        ViewModelModule_SeriesListViewModelDefinition(_module)
        // Registering SeriesDetailViewModel only records the factory. The ten get() calls above do
        // not run until something asks for this view model.
        ViewModelModule_SeriesDetailViewModelDefinition(_module)
        ViewModelModule_RemindersViewModelDefinition(_module)
        ViewModelModule_SessionIntroViewModelDefinition(_module)
        ViewModelModule_OnboardingWebViewModelDefinition(_module)
        ViewModelModule_OnboardingWebWelcomeViewModelDefinition(_module)
        ViewModelModule_OnboardingWebRecommendationsViewModelDefinition(_module)
        // This is the last registration. A new screen's view model needs both its own registration
        // function and a call added to this list, or it will not be available from the module.
        ViewModelModule_OnboardingWebWorkshopsViewModelDefinition(_module)
    }
}
