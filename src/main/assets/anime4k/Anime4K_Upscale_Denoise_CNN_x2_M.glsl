// Placeholder for the shader of this name: it passes the picture through unchanged.
//!DESC Anime4K_Upscale_Denoise_CNN_x2_M (pass-through)
//!HOOK MAIN
//!BIND HOOKED
vec4 hook() { return HOOKED_tex(HOOKED_pos); }
