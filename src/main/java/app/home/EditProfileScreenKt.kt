/*
 * Builds a screen where the user edits a first and last name and submits them through
 * UpdateProfileViewModel. EditProfilePage gets the view model from Koin, fills two text fields
 * from the current user profile, checks them for blank input locally, and sends non-blank values
 * to registerUserInformation. It watches registerStatus twice: the button shows loading while the
 * status is InFlight, and onChangeSet runs once the status is Loaded. UpdateProfileTopBar draws
 * the back arrow and title and passes back presses to the caller.
 */
package app.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.PackPrimaryButton
import app.ui.common.OutlinedLabeledTextField
import app.ui.space.Space
import app.ui.state
import app.update.InFlight
import app.update.Loaded
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import org.koin.androidx.compose.getViewModel

/**
 * onBackPressed goes only to the top bar, and onChangeSet is called only from the Loaded effect
 * below, so the caller decides what happens after a successful update.
 */
@Composable
fun EditProfilePage(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    onChangeSet: () -> Unit
) {
    val viewModel = getViewModel<UpdateProfileViewModel>()

    val registerState by viewModel.state()
    // The key is a Boolean, so the effect restarts only when the status moves into or out of
    // Loaded; InFlight to Loaded changes the key from false to true, and the check passes. If the
    // screen opens while the status is already Loaded, onChangeSet runs straight away.
    LaunchedEffect(registerState.registerStatus is Loaded) {
        if (viewModel.currentState.registerStatus is Loaded) {
            onChangeSet()
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = { UpdateProfileTopBar(onBackPressed = { onBackPressed() }) },
        backgroundColor = MaterialTheme.colors.background,
        content = {
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .background(MaterialTheme.colors.background)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Space(32.dp)

                // remember has no keys, so the fields are filled once, from the state at first
                // composition; later changes to the user in the view model don't update them. A
                // null user or profile gives an empty field.
                val firstName = remember {
                    mutableStateOf(viewModel.currentState.user?.profile?.firstName.orEmpty())
                }
                val secondName = remember {
                    mutableStateOf(viewModel.currentState.user?.profile?.lastName.orEmpty())
                }
                // The error flags start false. Only a button click sets them, and only an edit to
                // the same field clears them.
                val firstNameError = remember {
                    mutableStateOf(false)
                }
                val secondNameError = remember {
                    mutableStateOf(false)
                }
                // Clearing the error on every change hides the warning as soon as the user starts
                // typing again.
                OutlinedLabeledTextField(
                    text = firstName.value,
                    onValueChanges = {
                        firstName.value = it
                        firstNameError.value = false
                    },
                    label = { Text(stringResource(StringResourceIds.first_name)) },
                    modifier = Modifier.fillMaxWidth()
                )
                // The message fades in and out instead of appearing at once, so the fields below
                // it move smoothly.
                AnimatedVisibility(
                    visible = firstNameError.value,
                    content = {
                        Text(
                            text = stringResource(StringResourceIds.field_must_not_be_blank),
                            style = MaterialTheme.typography.body2.copy(MaterialTheme.colors.error)
                        )
                    }
                )
                Space(32.dp)
                OutlinedLabeledTextField(
                    text = secondName.value,
                    onValueChanges = {
                        secondName.value = it
                        secondNameError.value = false
                    },
                    label = { Text(stringResource(StringResourceIds.last_name)) },
                    modifier = Modifier.fillMaxWidth()
                )
                AnimatedVisibility(
                    visible = secondNameError.value,
                    content = {
                        Text(
                            text = stringResource(StringResourceIds.field_must_not_be_blank),
                            style = MaterialTheme.typography.body2.copy(MaterialTheme.colors.error)
                        )
                    }
                )

                Space(16.dp)
                Spacer(Modifier.weight(1.0f))
                // The button shows its loading state while registerStatus is
                // InFlight.
                PackPrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(52.dp)
                        // Keeps the button above the soft keyboard
                        .composed {
                            // composed is needed because rememberInsetsPaddingValues is a
                            // composable call. The bottom padding follows the ime inset: it is
                            // zero with the keyboard closed and equal to the keyboard height while
                            // it is open.
                            padding(
                                rememberInsetsPaddingValues(
                                    insets = LocalWindowInsets.current.ime,
                                    applyStart = false,
                                    applyEnd = false,
                                    applyBottom = true
                                )
                            )
                        },
                    isLoading = viewModel.state().value.registerStatus is InFlight,
                    onClick = {
                        if (firstName.value.isBlank()) {
                            // Both fields are checked before the early return, so two blank fields
                            // show both errors in a single click. The request is sent only when
                            // neither field is blank.
                            firstNameError.value = true
                        }
                        if (secondName.value.isBlank()) {
                            // isBlank also treats whitespace as empty, so a first name "Ann" and a
                            // last name " " set only secondNameError and send nothing.
                            secondNameError.value = true
                        }
                        if (firstName.value.isBlank() || secondName.value.isBlank()) return@PackPrimaryButton
                        viewModel.registerUserInformation(firstName.value, secondName.value)
                    },
                    content = { Text(stringResource(StringResourceIds.update)) }
                )
            }
        }
    )
}

/**
 * Draws a 56dp row holding a back button and the screen title, starting from the left edge.
 */
@Composable
fun UpdateProfileTopBar(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
) {
    Row(
        modifier = modifier
            .background(MaterialTheme.colors.background)
            .height(56.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The localized content description lets screen readers announce the back icon.
        IconButton(onClick = { onBackPressed() }, content = {
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = stringResource(StringResourceIds.back)
            )
        })
        Text(
            text = stringResource(StringResourceIds.profile),
            style = MaterialTheme.typography.h1,
        )
        // The weighted spacer takes up the remaining width, which keeps the arrow and title
        // together at the start of the row.
        Spacer(Modifier.weight(1.0f))
    }
}
