/*
 * Builds the GLSL text of mpv user shaders that paint the area around the video, and holds the
 * settings that feed them. Each shader is the header followed by one hook body. The header fixes
 * the video's centred rectangle from the context's scale and adds an inside test and a
 * luma-weighted saturation helper. The body's settings enter as #define constants through f.
 * Inside the rectangle a hook returns the source pixel; outside it, the hook returns a colour
 * sampled from the clamped video edge, faded by distance and a vignette.
 */
package app.torvozo.mpvrx.ui.player

import java.util.Locale

/**
 * The ambient sliders. The glow is a blurred, saturated copy of the picture drawn into the bars
 * around the video; the overlay values tint it.
 */
data class AmbientParams(
  val blurRadiusPx: Int = 18,
  val saturation: Float = 0.28f,
  val brightness: Float = 1.45f,
  val colorShift: Float = 1.25f,
  val edgeFeather: Float = 0f,
  val overlayIntensity: Float = 0.55f,
  val overlayColorShift: Float = 0f,
  val overlayBrightness: Float = 1.7f,
  val overlaySaturation: Float = 1.0f,
  val ambientRadius: Float = 1f,
  val ambientBorderThickness: Int = 0,
  val cornerRadius: Float = 0f,
  val glowIntensity: Float = 1f,
  val innerBorderThickness: Float = 0f,
  val ambientRotation: Float = 0f,
  val scaleX: Float = 1f,
  val scaleY: Float = 1f,
)

/** How far frame extension reaches into each bar, 0 to 1. */
data class FrameExtendParams(
  val top: Float = 1f,
  val bottom: Float = 1f,
  val left: Float = 1f,
  val right: Float = 1f,
)

/** Quality settings of frame extension; more samples cost more GPU time. */
data class AmbientFrameExtendPreset(
  val sampleBudget: Int,
  val extendStrength: Float,
  val detailProtection: Float,
  val glowMix: Float,
  val ditherNoise: Float,
  val ecoMode: Boolean,
)

/**
 * Arguments in constructor order: sample budget, extend strength, detail protection, glow mix,
 * dither noise, eco flag. The sample budget rises 6, 10, 16, 28 from Eco to HighQuality, and Eco
 * alone has ecoMode on and no dither noise.
 */
internal val frameExtendEco = AmbientFrameExtendPreset(6, 0.8f, 0.2f, 0.5f, 0.0f, true)
internal val frameExtendFast = AmbientFrameExtendPreset(10, 0.9f, 0.35f, 0.35f, 0.5f, false)
internal val frameExtendBalanced = AmbientFrameExtendPreset(16, 1.0f, 0.5f, 0.25f, 0.75f, false)
internal val frameExtendHighQuality = AmbientFrameExtendPreset(28, 1.0f, 0.65f, 0.2f, 1.0f, false)

/** Writes the mpv user shaders (GLSL hooks on the output) for the two ambient modes. */
internal object AmbientShaders {
  /**
   * Locale.ROOT keeps '.' as the decimal separator, which GLSL requires; a device locale could
   * produce "1,45000" and break the shader. Five fixed decimals also keep whole numbers as float
   * literals, so 1f becomes "1.00000", never "1".
   */
  private fun f(value: Float) = String.format(Locale.ROOT, "%.5f", value)

  /**
   * Double overload with the same fixed format.
   */
  private fun f(value: Double) = String.format(Locale.ROOT, "%.5f", value)

  /** The part of the output the video covers, centred, as fractions of the output size. */
  private fun header(
    name: String,
    context: AmbientRenderContext,
  ) = """
    |//!HOOK OUTPUT
    |//!BIND HOOKED
    |//!DESC mpvrx ambient $name
    |
    |#define VIDEO_SCALE vec2(${f(context.scaleX)}, ${f(context.scaleY)})
    |#define VIDEO_MIN (vec2(0.5) - VIDEO_SCALE * 0.5)
    |#define VIDEO_MAX (vec2(0.5) + VIDEO_SCALE * 0.5)
    |
    |bool inside_video(vec2 pos) {
    |  return all(greaterThanEqual(pos, VIDEO_MIN)) && all(lessThanEqual(pos, VIDEO_MAX));
    |}
    |
    |vec3 saturate_color(vec3 c, float amount) {
    |  float luma = dot(c, vec3(0.2126, 0.7152, 0.0722));
    |  return mix(vec3(luma), c, amount);
    |}
    |
  """.trimMargin()

  /**
   * For a pixel outside the video, nearest is its closest edge point. SAMPLES taps on a circle
   * around it, at MAX_RADIUS pixels times 1 to 4 (cycling with i % 4) and each clamped back into
   * the video, are averaged. The average is saturated by (1 + satBoost) times overlaySaturation,
   * scaled, then shifted up in red, half as much in green and down in blue by WARMTH. Fade is (1 -
   * dist)^FADE_CURVE, with dist in pixels over MAX_RADIUS * 8, so at a radius of 18 the glow ends
   * 144 px from the edge. Pixels where dist times output width is below BEZEL stay black.
   */
  fun glow(
    spec: AmbientGlowShaderSpec,
    params: AmbientParams,
  ): String =
    header("glow", spec.context) +
      """
      |#define SAMPLES ${spec.blurSamples}
      |#define MAX_RADIUS ${f(spec.maxRadius)}
      |#define INTENSITY ${f(spec.glowIntensity)}
      |#define SAT_BOOST ${f(1f + spec.satBoost)}
      |#define WARMTH ${f(spec.warmth)}
      |#define FADE_CURVE ${f(spec.fadeCurve)}
      |#define VIGNETTE ${f(spec.shared.vignetteStrength)}
      |#define OPACITY ${f(spec.shared.opacity)}
      |#define BEZEL ${f(spec.shared.bezelDepth)}
      |#define OVERLAY_BRIGHTNESS ${f(params.overlayBrightness)}
      |#define OVERLAY_SATURATION ${f(params.overlaySaturation)}
      |
      |vec4 hook() {
      |  vec2 pos = HOOKED_pos;
      |  if (inside_video(pos)) return HOOKED_tex(pos);
      |  vec2 nearest = clamp(pos, VIDEO_MIN, VIDEO_MAX);
      |  float dist = length((pos - nearest) * HOOKED_size) / max(MAX_RADIUS * 8.0, 1.0);
      |  vec3 acc = vec3(0.0);
      |  float total = 0.0;
      |  for (int i = 0; i < SAMPLES; i++) {
      |    float a = 6.2831853 * float(i) / float(SAMPLES);
      |    vec2 offset = vec2(cos(a), sin(a)) * MAX_RADIUS * HOOKED_pt * (1.0 + float(i % 4));
      |    acc += HOOKED_tex(clamp(nearest + offset, VIDEO_MIN, VIDEO_MAX)).rgb;
      |    total += 1.0;
      |  }
      |  vec3 glow = saturate_color(acc / total, SAT_BOOST * OVERLAY_SATURATION) * INTENSITY * OVERLAY_BRIGHTNESS;
      |  glow += vec3(WARMTH, WARMTH * 0.5, -WARMTH) * 0.05;
      |  float fade = pow(clamp(1.0 - dist, 0.0, 1.0), FADE_CURVE);
      |  float vignette = 1.0 - VIGNETTE * length(pos - vec2(0.5));
      |  float bezel = dist * HOOKED_size.x < BEZEL ? 0.0 : 1.0;
      |  return vec4(clamp(glow * fade * vignette * bezel * OPACITY, 0.0, 1.0), 1.0);
      |}
      |""".trimMargin()

  /**
   * away points from the nearest edge point to the pixel; reach takes the left or right value by
   * away.x, else top or bottom, so corners use the side reach. SAMPLES taps go from the edge
   * toward the point mirrored STRENGTH times as far inside, t from 0 to (SAMPLES-1)/SAMPLES. The
   * average is pulled toward the edge colour by DETAIL/2, toward a 1.3x saturated copy by
   * GLOW_MIX, and dithered by up to DITHER/2 of an 8-bit step. Fade is zero where twice the
   * distance reaches reach: reach 0.5 at distance 0.125 gives 0.5.
   */
  fun frameExtend(
    spec: AmbientFrameExtendShaderSpec,
    extend: FrameExtendParams,
  ): String =
    header("frame extend", spec.context) +
      """
      |#define SAMPLES ${spec.sampleBudget}
      |#define STRENGTH ${f(spec.extendStrength)}
      |#define DETAIL ${f(spec.detailProtection)}
      |#define GLOW_MIX ${f(spec.glowMix)}
      |#define DITHER ${f(spec.ditherNoise)}
      |#define OPACITY ${f(spec.shared.opacity.coerceAtLeast(0.0001f))}
      |#define VIGNETTE ${f(spec.shared.vignetteStrength)}
      |#define REACH vec4(${f(extend.left)}, ${f(extend.top)}, ${f(extend.right)}, ${f(extend.bottom)})
      |
      |float hash(vec2 p) {
      |  return fract(sin(dot(p, vec2(12.9898, 78.233))) * 43758.5453);
      |}
      |
      |vec4 hook() {
      |  vec2 pos = HOOKED_pos;
      |  if (inside_video(pos)) return HOOKED_tex(pos);
      |  vec2 nearest = clamp(pos, VIDEO_MIN, VIDEO_MAX);
      |  vec2 away = pos - nearest;
      |  float reach = away.x < 0.0 ? REACH.x : away.x > 0.0 ? REACH.z : away.y < 0.0 ? REACH.y : REACH.w;
      |  vec2 mirrored = clamp(nearest - away * STRENGTH, VIDEO_MIN, VIDEO_MAX);
      |  vec3 acc = vec3(0.0);
      |  for (int i = 0; i < SAMPLES; i++) {
      |    float t = float(i) / float(SAMPLES);
      |    acc += HOOKED_tex(mix(nearest, mirrored, t)).rgb;
      |  }
      |  vec3 extended = acc / float(SAMPLES);
      |  vec3 edge = HOOKED_tex(nearest).rgb;
      |  vec3 color = mix(extended, edge, DETAIL * 0.5);
      |  color = mix(color, saturate_color(color, 1.3), GLOW_MIX);
      |  color += (hash(pos * HOOKED_size) - 0.5) * DITHER / 255.0;
      |  float fade = clamp(1.0 - length(away) * 2.0 / max(reach, 0.0001), 0.0, 1.0);
      |  float vignette = 1.0 - VIGNETTE * length(pos - vec2(0.5));
      |  return vec4(clamp(color * fade * vignette * OPACITY, 0.0, 1.0), 1.0);
      |}
      |""".trimMargin()
}
