/*
 * Builds an immutable record of one comment from a CommentEvent, keeping its start mark, text and
 * type, and formats them in toString as the class name followed by type and value.
 */
package org.snakeyaml.engine.v2.comments;

import java.util.Objects;
import java.util.Optional;

import org.slf4j.event.Level$EnumUnboxingLocalUtility;
import org.snakeyaml.engine.v2.events.CommentEvent;

public final class CommentLine {
	public final Optional startMark;
	public final String value;
	public final int commentType;

	public CommentLine(CommentEvent commentEvent) {
		Optional startMark = commentEvent.startMark;
		Optional endMark = commentEvent.endMark;
		String value = commentEvent.value;
		int type = commentEvent.type;

		Objects.requireNonNull(startMark);
		this.startMark = startMark;
		// The end mark must be non-null but is not stored.
		Objects.requireNonNull(endMark);
		Objects.requireNonNull(value);
		this.value = value;
		// Type zero is refused; throw null raises a NullPointerException.
		if (type == 0) {
			throw null;
		} else {
			this.commentType = type;
		}
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("<");
		sb.append(CommentLine.class.getName());
		sb.append(" (type=");
		// The type is appended as the string stringValueOf$2 returns for it, not as a raw number.
		sb.append(Level$EnumUnboxingLocalUtility.stringValueOf$2(this.commentType));
		sb.append(", value=");
		sb.append(this.value);
		sb.append(")>");
		return sb.toString();
	}
}
