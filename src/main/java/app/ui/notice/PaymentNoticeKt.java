package app.ui.notice;

import androidx.compose.ui.Modifier;
import app.compose.AnnotatedTextUtils;
import app.compose.LocaleTextKt;
import app.galrotix.ActionSet;
import app.galrotix.IconSlot;
import app.galrotix.Notice;
import app.galrotix.NoticeKt;
import app.galrotix.NoticePriority;
import app.galrotix.NoticeState;
import app.resources4.StringResources;
import app.theme.AppTheme;
import app.theme.GalrotixThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PaymentNoticeKt {
    /**
     * Each parameter has a 3-bit slot in changed and dirty. amountToman uses bits 1–3 (mask 14)
     * and modifier uses bits 4–6 (mask 112).
     */
    public static final void InvestTodayNoPaymentNotice(final long amountToman, Modifier modifier, Composer composer, final int changed, final int defaults) {
        Modifier currentModifier;
        int dirty;
        Composer restartComposer = composer.startRestartGroup(638971647);
        // Track which parameters changed since the last composition.
        if ((defaults & 1) != 0) {
            // When default bit 1 is set, amountToman's slot is marked 6 without comparing the
            // value.
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            // The slot is set to 4 if the composer reports amountToman as changed, otherwise to 2.
            dirty = (restartComposer.changed(amountToman) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
            currentModifier = modifier;
        } else if ((changed & 112) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.changed(currentModifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        // The body is skipped only when (dirty & 91) == 18 and the composer is skipping. Here 91
        // is 0b1011011 and 18 is 0b0010010, so both slots must read 2 and bits 0, 3 and 6 must be
        // clear.
        if ((dirty & 91) != 18 || !restartComposer.getSkipping()) {
            // Default bit 2 replaces the caller's modifier with Modifier.Companion before it is used or
            // captured.
            modifier = (defaults & 2) != 0 ? Modifier.Companion : currentModifier;
            String description = StringResources_androidKt.stringResource(StringResources.invest_no_payment_notice_description, restartComposer, 0);
            // The second argument's slot is fixed at 48 because it is the literal true. The first
            // slot forwards amountToman's bits from dirty.
            String amountText = LocaleTextKt.localized(Long.valueOf(amountToman), true, restartComposer, (dirty & 14) | 48, 0) + " " + StringResources_androidKt.stringResource(StringResources.toman_only, restartComposer, 0);
            AnnotatedString annotatedDescription = AnnotatedTextUtils.annotatedString(description, amountText, AppTheme.INSTANCE.getTypography(restartComposer, 8).getLabel().getMedium().toSpanStyle(), restartComposer, 0);
            String title = StringResources_androidKt.stringResource(StringResources.invest_no_payment_notice_title, restartComposer, 0);
            // 54 marks the first two arguments as 6. The $stable value shifted by 6 fills the
            // third slot. Shifting dirty by 6 and masking with 7168 moves modifier's bits 4–6 into
            // bits 10–12, the fourth slot.
            NoticeKt.GalrotixNotice(NoticeState.Warning, NoticePriority.Low, new Notice.Extended(title, IconSlot.DefaultIcon.INSTANCE, null, annotatedDescription, ActionSet.NoActionSet.INSTANCE), modifier, restartComposer, (Notice.Extended.$stable << 6) | 54 | ((dirty << 6) & 7168), 0);
        } else {
            restartComposer.skipToGroupEnd();
            // On skip the caller's modifier is kept, so a restart passes it back unchanged.
            modifier = currentModifier;
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final Modifier restartModifier = modifier;
            // Re-invokes this composable when its scope is recomposed.
            final class NoticeRestartLambda extends Lambda implements Function2 {
                public NoticeRestartLambda() {
                    super(2);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer scopeComposer, int ignored) {
                    // Bit 0 is set on restart, which forces the body to run. The int passed to
                    // this method is ignored, and the original changed and defaults are reused.
                    PaymentNoticeKt.InvestTodayNoPaymentNotice(amountToman, restartModifier, scopeComposer, changed | 1, defaults);
                }
            }
            scope.updateScope(new NoticeRestartLambda());
        }
    }

    public static final void PaymentNoticePreview(Modifier modifier, Composer composer, final int changed, final int defaults) {
        Composer restartComposer = composer.startRestartGroup(1864791079);
        // Bit 0 of changed forces the body to run even when the composer could skip.
        if ((changed & 1) != 0 || !restartComposer.getSkipping()) {
            if ((defaults & 1) != 0) {
                modifier = Modifier.Companion;
            }
            GalrotixThemeKt.GalrotixPreviewTheme(DirectDebitNoticePreviewLambdas.INSTANCE.getLambda_1$direct_debit_release(), restartComposer, 6);
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final Modifier restartModifier = modifier;
            // Re-invokes this preview when its scope is recomposed.
            final class PreviewRestartLambda extends Lambda implements Function2 {
                public PreviewRestartLambda() {
                    super(2);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer scopeComposer, int ignored) {
                    PaymentNoticeKt.PaymentNoticePreview(restartModifier, scopeComposer, changed | 1, defaults);
                }
            }
            scope.updateScope(new PreviewRestartLambda());
        }
    }
}
