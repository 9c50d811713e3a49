// Lomo: saturated and contrasty with a dark vignette.
precision mediump float;
varying vec2 vTextureCoord;
uniform sampler2D sTexture;
uniform sampler2D sTexture2; // colour map
uniform sampler2D sTexture3; // vignette
uniform float strength;

void main() {
    vec3 src = texture2D(sTexture, vTextureCoord).rgb;
    float l = dot(src, vec3(0.299, 0.587, 0.114));
    vec3 c = (mix(vec3(l), src, 1.4) - 0.5) * 1.2 + 0.5;
    c = mix(c, texture2D(sTexture2, vec2(l, 0.5)).rgb, 0.15);
    c *= mix(vec3(1.0), texture2D(sTexture3, vTextureCoord).rgb, 0.3);
    c *= 1.0 - 0.6 * pow(distance(vTextureCoord, vec2(0.5)), 2.0);
    gl_FragColor = vec4(mix(src, clamp(c, 0.0, 1.0), strength), 1.0);
}
