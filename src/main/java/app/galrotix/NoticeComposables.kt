/*
 * Renders a fixed preview of notice components from one composable lambda, stacking sample notices
 * in a column that scrolls with a remembered scroll state. The lambda's ColumnScope receiver is
 * not used, because the body creates its own Column and places children from the top, aligned to
 * the start. Compact notices come first, ordered by state with Low before High. Extended notices
 * follow; besides state and priority, they vary the third constructor argument between an empty
 * lambda and null, and the action set between single, double and none. No state is shared beyond
 * the scroll position, and every callback is an empty lambda, so no interaction changes anything.
 */
package app.galrotix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Holds the preview as a lambda field rather than a named composable function, so a caller invokes
 * it with a ColumnScope receiver.
 */
object NoticeComposables {
  // Preview content: a scrollable column showing each notice kind for every state and priority.
  internal val lambda1: @Composable ColumnScope.() -> Unit = {
    Column(
      modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // Unlike every other entry, this one renders through GalrotixNotice instead of CompactNotice,
      // though it passes the same Compact data.
      GalrotixNotice(
        NoticeState.Success,
        NoticePriority.Low,
        Notice.Compact(
          "موجودی کیف پول برای سفر کافی نیست.",
          IconSlot.DefaultIcon,
          {},
        ),
      )
      // This is the only Compact entry whose third argument is null instead of an empty lambda, so
      // the preview includes the null case of that parameter.
      CompactNotice(
        NoticeState.Success,
        NoticePriority.High,
        Notice.Compact(
          "موجودی کیف پول برای سفر کافی نیست.",
          IconSlot.DefaultIcon,
          null,
        ),
      )
      // Entries from here through the Error pair keep the same text, icon and empty lambda, so
      // only state and priority differ between them.
      CompactNotice(
        NoticeState.Info,
        NoticePriority.Low,
        Notice.Compact(
          "موجودی کیف پول برای سفر کافی نیست.",
          IconSlot.DefaultIcon,
          {},
        ),
      )
      CompactNotice(
        NoticeState.Info,
        NoticePriority.High,
        Notice.Compact(
          "موجودی کیف پول برای سفر کافی نیست.",
          IconSlot.DefaultIcon,
          {},
        ),
      )
      CompactNotice(
        NoticeState.Warning,
        NoticePriority.Low,
        Notice.Compact(
          "موجودی کیف پول برای سفر کافی نیست.",
          IconSlot.DefaultIcon,
          {},
        ),
      )
      CompactNotice(
        NoticeState.Warning,
        NoticePriority.High,
        Notice.Compact(
          "موجودی کیف پول برای سفر کافی نیست.",
          IconSlot.DefaultIcon,
          {},
        ),
      )
      CompactNotice(
        NoticeState.Error,
        NoticePriority.Low,
        Notice.Compact(
          "موجودی کیف پول برای سفر کافی نیست.",
          IconSlot.DefaultIcon,
          {},
        ),
      )
      CompactNotice(
        NoticeState.Error,
        NoticePriority.High,
        Notice.Compact(
          "موجودی کیف پول برای سفر کافی نیست.",
          IconSlot.DefaultIcon,
          {},
        ),
      )
      // Extended entries take, in order, a title, an icon, the nullable lambda, body text and an
      // ActionSet; this one has a single action whose lambda does nothing.
      ExtendedNotice(
        NoticeState.Info,
        NoticePriority.Low,
        Notice.Extended(
          "عنوان پیام",
          IconSlot.DefaultIcon,
          {},
          "متن اینحا قرار میگیره",
          ActionSet.SingleActionSet(
            Action("عنوان دکمه", {}),
          ),
        ),
      )
      ExtendedNotice(
        NoticeState.Info,
        NoticePriority.High,
        Notice.Extended(
          "عنوان پیام",
          IconSlot.DefaultIcon,
          null,
          "متن اینحا قرار میگیره",
          ActionSet.SingleActionSet(
            Action("عنوان دکمه", {}),
          ),
        ),
      )
      // This is the first DoubleActionSet, and its two actions have the same label and the same
      // empty lambda.
      ExtendedNotice(
        NoticeState.Warning,
        NoticePriority.Low,
        Notice.Extended(
          "عنوان پیام",
          IconSlot.DefaultIcon,
          {},
          "متن اینحا قرار میگیره",
          ActionSet.DoubleActionSet(
            Action("عنوان دکمه", {}),
            Action("عنوان دکمه", {}),
          ),
        ),
      )
      ExtendedNotice(
        NoticeState.Warning,
        NoticePriority.High,
        Notice.Extended(
          "عنوان پیام",
          IconSlot.DefaultIcon,
          {},
          "متن اینحا قرار میگیره",
          ActionSet.DoubleActionSet(
            Action("عنوان دکمه", {}),
            Action("عنوان دکمه", {}),
          ),
        ),
      )
      // Both Error entries pass null as the third argument and carry a single action, unlike the
      // Warning pair above, which passes an empty lambda with two actions.
      ExtendedNotice(
        NoticeState.Error,
        NoticePriority.Low,
        Notice.Extended(
          "عنوان پیام",
          IconSlot.DefaultIcon,
          null,
          "متن اینحا قرار میگیره",
          ActionSet.SingleActionSet(
            Action("عنوان دکمه", {}),
          ),
        ),
      )
      ExtendedNotice(
        NoticeState.Error,
        NoticePriority.High,
        Notice.Extended(
          "عنوان پیام",
          IconSlot.DefaultIcon,
          null,
          "متن اینحا قرار میگیره",
          ActionSet.SingleActionSet(
            Action("عنوان دکمه", {}),
          ),
        ),
      )
      ExtendedNotice(
        NoticeState.Success,
        NoticePriority.Low,
        Notice.Extended(
          "عنوان پیام",
          IconSlot.DefaultIcon,
          {},
          "متن اینحا قرار میگیره",
          ActionSet.DoubleActionSet(
            Action("عنوان دکمه", {}),
            Action("عنوان دکمه", {}),
          ),
        ),
      )
      // The body is the default phrase repeated three times, which makes it longer than the body
      // of most entries; the entry at 215 uses the same tripled text.
      ExtendedNotice(
        NoticeState.Success,
        NoticePriority.High,
        Notice.Extended(
          "عنوان پیام",
          IconSlot.DefaultIcon,
          {},
          "متن اینحا قرار میگیره متن اینحا قرار میگیره متن اینحا قرار میگیره",
          ActionSet.DoubleActionSet(
            Action("عنوان دکمه", {}),
            Action("عنوان دکمه", {}),
          ),
        ),
      )
      // The list ends with two NoActionSet entries, both with a null third argument, so an
      // Extended notice with no actions appears once with the short body and once with the tripled
      // body.
      ExtendedNotice(
        NoticeState.Info,
        NoticePriority.Low,
        Notice.Extended(
          "عنوان پیام",
          IconSlot.DefaultIcon,
          null,
          "متن اینحا قرار میگیره",
          ActionSet.NoActionSet,
        ),
      )
      ExtendedNotice(
        NoticeState.Info,
        NoticePriority.High,
        Notice.Extended(
          "عنوان پیام",
          IconSlot.DefaultIcon,
          null,
          "متن اینحا قرار میگیره متن اینحا قرار میگیره متن اینحا قرار میگیره",
          ActionSet.NoActionSet,
        ),
      )
    }
  }
}
