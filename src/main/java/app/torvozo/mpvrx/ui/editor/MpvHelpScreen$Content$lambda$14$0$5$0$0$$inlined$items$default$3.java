package app.torvozo.mpvrx.ui.editor;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The index lambdas of {@code items(list, key, contentType)} R8 merged under this name. Built with a
 * key selector, it gives the key of the item at the index; built with a classId, it is the default
 * content type of that item, which is null for every list.
 */
public final class MpvHelpScreen$Content$lambda$14$0$5$0$0$$inlined$items$default$3 implements Function1<Integer, Object> {
  public final int $r8$classId;
  public final Function1<Object, Object> f$0;
  public final List<?> f$1;

  @SuppressWarnings("unchecked")
  public MpvHelpScreen$Content$lambda$14$0$5$0$0$$inlined$items$default$3(Function1<?, ?> keySelector, List<?> list) {
    this.$r8$classId = -1;
    this.f$0 = (Function1<Object, Object>) keySelector;
    this.f$1 = list;
  }

  public MpvHelpScreen$Content$lambda$14$0$5$0$0$$inlined$items$default$3(List<?> list, int classId) {
    this.$r8$classId = classId;
    this.f$0 = null;
    this.f$1 = list;
  }

  @Override
  public Object invoke(Integer index) {
    Object item = f$1.get(index);
    if ($r8$classId == -1) {
      return f$0.invoke(item);
    }
    return null;
  }
}
