// Placeholder for the shader of this name: it passes the picture through unchanged.
//!DESC Anime4K_AutoDownscalePre_x2 (pass-through)
//!HOOK MAIN
//!BIND HOOKED
vec4 hook() { return HOOKED_tex(HOOKED_pos); }
