// Stand-in for sora-editor's completion item kinds, which are not served here.
package io.github.rosemoe.sora.lang.completion

enum class CompletionItemKind {
  Identifier, Text, Method, Function, Constructor, Field, Variable, Class, Interface, Module, Property,
  Unit, Value, Enum, Keyword, Snippet, Color, Reference, File, Folder, EnumMember, Constant, Struct,
  Event, Operator, TypeParameter, User,
}
